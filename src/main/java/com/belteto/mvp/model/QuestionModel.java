/*
 * submitState sends params to RemoteAPI.saveQuestions and returns its ResponseState Observable;
 * the method's name differs from the call it makes.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class QuestionModel extends BaseModel {
    public QuestionModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ResponseState>> submitState(Map<String, String> params) {
        return mRemoteAPI.saveQuestions(params);
    }
}
