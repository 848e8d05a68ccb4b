/*
 * Extends BaseView with one callback reporting a submit ResponseState.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface QuestionView extends BaseView {
    void submitState(ResponseState responseState);
}
