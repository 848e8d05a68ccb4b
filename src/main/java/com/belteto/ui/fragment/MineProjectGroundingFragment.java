/*
 * Tab one of the project list: it sends filter "1,3" with adapter 1, fetches on initData, and
 * reload resets paging before fetching again.
 */
package com.belteto.ui.fragment;

public class MineProjectGroundingFragment extends MineProjectFragmentParent {

    public static MineProjectGroundingFragment getInstance() {
        return new MineProjectGroundingFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        setDefault("1,3", -1, 0, 1);
        getData();
    }

    public void reload() {
        _reload();
        getData();
    }
}
