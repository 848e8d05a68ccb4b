/*
 * Extends BaseView with three list callbacks: ProjectBanner entries for setLoopView, recommended
 * Project entries, and ProjectExhibition entries. GoodsView declares these same three signatures.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectExhibition;

import java.util.ArrayList;

public interface GoodsInfoView extends BaseView {
    void setLoopView(ArrayList<ProjectBanner> banner);

    void setRecommendGoods(ArrayList<Project> list);

    void setExhibition(ArrayList<ProjectExhibition> list);
}
