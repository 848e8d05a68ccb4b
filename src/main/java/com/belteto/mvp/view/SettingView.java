/*
 * Extends BaseView with four callbacks, each taking only a ResponseState: setData plus the three
 * code methods as they are named.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface SettingView extends BaseView {
    void setData(ResponseState responseState);

    void setSaveQQCode(ResponseState responseState);

    void setUntieSaveQQCode(ResponseState responseState);

    void setUntieEIXINCOdeData(ResponseState responseState);
}
