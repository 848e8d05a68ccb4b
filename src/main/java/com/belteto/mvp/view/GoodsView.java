/*
 * Extends BaseView with eight callbacks, each handing over either one entity or an ArrayList.
 * Project, Business and Material arrive singly, while banners, contents, recommended projects,
 * exhibitions and comments arrive as lists. setLoopView, setRecommendGoods and setExhibition have
 * the same signatures as in GoodsInfoView.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ProjectContent;
import com.belteto.commonlibs.entity.ProjectExhibition;

import java.util.ArrayList;

public interface GoodsView extends BaseView {

    void setLoopView(ArrayList<ProjectBanner> banner);

    void setProjectInfo(Project project);

    void setBusinessInfo(Business info);

    /**
     * Carries ProjectContent entries, not Project entries, despite the generic setData name.
     */
    void setData(ArrayList<ProjectContent> arrayList);

    void setRecommendGoods(ArrayList<Project> list);

    void setExhibition(ArrayList<ProjectExhibition> list);

    void setCommentData(ArrayList<ProjectComment> list);

    void setMaterialData(Material material);

}
