/*
 * Holds one request: getMyGuestList passes params to RemoteAPI.guestList and returns its
 * Observable of a Guest list without change.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GuestListModel extends BaseModel {
    public GuestListModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Guest>>> getMyGuestList(Map<String, String> params) {
        return mRemoteAPI.guestList(params);
    }
}
