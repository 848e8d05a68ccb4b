/*
 * Sets up the inherited user list with setDefault(3, -1, 0, 2) in initData and requests data;
 * reload calls the inherited _reload and requests again.
 */
package com.belteto.ui.fragment;

public class MineGuestUserDoingFragment extends MineUserFragmentParent {

    public static MineGuestUserDoingFragment getInstance() {
        return new MineGuestUserDoingFragment();
    }


    @Override
    protected void initData() {
        super.initData();
        setDefault(3, -1, 0,2);
        getData();
    }

    public void reload() {
        _reload();
        getData();
    }
}
