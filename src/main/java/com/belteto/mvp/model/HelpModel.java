/*
 * Exposes one call, getHelp, which forwards params to RemoteAPI.getHelp and returns the Observable
 * of a Help list untouched, with no caching.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Help;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class HelpModel extends BaseModel {
    public HelpModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Help>>> getHelp(Map<String, String> params) {
        return mRemoteAPI.getHelp(params);
    }
}
