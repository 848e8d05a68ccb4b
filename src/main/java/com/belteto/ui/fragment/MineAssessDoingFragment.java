/*
 * Sets up the shared assess list with comment state 1 and the activity's second adapter in
 * initData, then loads it; reload resets the cursor and flags through _reload and loads again.
 */
package com.belteto.ui.fragment;

public class MineAssessDoingFragment extends MineAssessFragmentParent {

    public static MineAssessDoingFragment getInstance() {
        return new MineAssessDoingFragment();
    }


    @Override
    protected void initData() {
        super.initData();
        setDefault(1, -1, 0, 2);
        getData();
    }


    public void reload() {
        _reload();
        getData();
    }
}
