/*
 * Extends BaseView with a single callback that hands over one ProjectComment.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ProjectComment;

public interface AssessInfoView extends BaseView {
    void setResult(ProjectComment comment);
}
