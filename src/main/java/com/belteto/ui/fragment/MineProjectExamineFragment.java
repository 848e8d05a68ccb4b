/*
 * Sets up the inherited project list in onViewCreated, once the view exists, using setDefault with
 * "2", -1, 0 and 3, then loads it; reload runs _reload and loads again.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public class MineProjectExamineFragment extends MineProjectFragmentParent {

    public static MineProjectExamineFragment getInstance() {
        return new MineProjectExamineFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setDefault("2", -1, 0,3);
        getData();
    }

    public void reload() {
        _reload();
        getData();
    }

}
