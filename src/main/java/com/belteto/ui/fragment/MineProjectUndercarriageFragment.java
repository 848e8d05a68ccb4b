/*
 * Tab two of the project list: it sends filter "0" with adapter 2, fetches on initData, and reload
 * resets paging before fetching again.
 */
package com.belteto.ui.fragment;

public class MineProjectUndercarriageFragment extends MineProjectFragmentParent {

    public static MineProjectUndercarriageFragment getInstance() {
        return new MineProjectUndercarriageFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        setDefault("0", -1, 0, 2);
        getData();
    }

    public void reload() {
        _reload();
        getData();
    }
}
