/*
 * One call: loadSignUpList forwards params to RemoteAPI.mySignUpList and hands back its Observable
 * of SignUp entries without change or caching.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.SignUp;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MySignUpListModel extends BaseModel {
    public MySignUpListModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<SignUp>>> loadSignUpList(Map<String, String> params) {
        return mRemoteAPI.mySignUpList(params);
    }
}
