/*
 * Extends BaseView with a single callback that receives a ResponseState outcome.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface AssessView extends BaseView {
    void setResult(ResponseState responseState);
}
