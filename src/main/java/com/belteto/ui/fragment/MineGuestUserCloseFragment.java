/*
 * Sets up the inherited user list with setDefault(9, -1, 0, 4) in initData and requests data;
 * reload calls the inherited _reload and requests again.
 */
package com.belteto.ui.fragment;

public class MineGuestUserCloseFragment  extends MineUserFragmentParent {

    public static MineGuestUserCloseFragment getInstance() {
        return new MineGuestUserCloseFragment();
    }


    @Override
    protected void initData() {
        super.initData();
        setDefault(9,-1, 0,4);
        getData();
    }


    public void reload() {
        _reload();
        getData();
    }
}
