/*
 * Extends BaseView with callbacks for one Project, a ResponseState count, and Banner, Message and
 * recommended Project lists. setLeftMenuData has the same signature in DiscoveryView and
 * SearchResultView.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Banner;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface RecommendProjectView extends BaseView {
    void setLeftMenuData(Project info);

    void setCount(ResponseState responseState);

    void setBanner(ArrayList<Banner> list );
    void setMessageRecommend(ArrayList<Message> list);
    void setRecommendProject(ArrayList<Project> list);
}
