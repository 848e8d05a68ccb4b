/*
 * Extends BaseView with two callbacks that each take only a ResponseState, one for each grubstake
 * method as named.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface AssistanceView extends BaseView {
    void saveGrubstake(ResponseState responseState);

    void getGrubstakeUserState(ResponseState responseState);
}
