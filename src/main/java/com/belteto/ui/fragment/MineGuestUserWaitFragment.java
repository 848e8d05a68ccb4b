/*
 * Sets up the inherited user list with setDefault(2, -1, 0, 1) in initData and requests data;
 * reload calls the inherited _reload and requests again.
 */
package com.belteto.ui.fragment;

public class MineGuestUserWaitFragment extends MineUserFragmentParent {

    public static MineGuestUserWaitFragment getInstance() {
        return new MineGuestUserWaitFragment();
    }


    @Override
    protected void initData() {
        super.initData();
        setDefault(2, -1, 0,1);
        getData();
    }

    public void reload() {
        _reload();
        getData();
    }
}
