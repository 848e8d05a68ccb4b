/*
 * Sets up the shared assess list with comment state 0 and the activity's first adapter in
 * initData, then loads it; reload resets through _reload and loads again.
 */
package com.belteto.ui.fragment;

public class MineAssesswaitingFragment extends MineAssessFragmentParent {

    public static MineAssesswaitingFragment getInstance() {
        return new MineAssesswaitingFragment();
    }


    @Override
    protected void initData() {
        super.initData();
        setDefault(0, -1, 0, 1);
        getData();
    }

    public void reload() {
        _reload();
        getData();
    }

}
