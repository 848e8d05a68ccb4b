/*
 * Extends BaseView with three list callbacks for Banner, Message and BusinessGrade entries;
 * setBanner and setMessageRecommend match those in RecommendProjectView.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Banner;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Message;

import java.util.ArrayList;

public interface HomeMoneyMakingProjectView extends BaseView {
    void setBanner(ArrayList<Banner> list );
    void setMessageRecommend(ArrayList<Message> list);
    void setRecommendGrade(ArrayList<BusinessGrade> list);
}
