/*
 * Sets up the inherited user list with setDefault(5, -1, 0, 3) in initData and requests data;
 * reload calls the inherited _reload and requests again.
 */
package com.belteto.ui.fragment;

public class MineGuestUserDealFragment  extends MineUserFragmentParent {

    public static MineGuestUserDealFragment getInstance() {
        return new MineGuestUserDealFragment();
    }


    @Override
    protected void initData() {
        super.initData();
        setDefault(5, -1, 0,3);
        getData();
    }


    public void reload() {
        _reload();
        getData();
    }
}
