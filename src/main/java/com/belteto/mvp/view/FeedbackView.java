/*
 * Extends BaseView with one callback that receives a ResponseState outcome.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface FeedbackView extends BaseView {
    void setResult(ResponseState responseState);
}
