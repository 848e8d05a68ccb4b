/*
 * Reads the stored admin user id from preferences and passes it to the QRCodeActivity view. The
 * activity is also kept as the Context for that lookup.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.config.Constant;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.QRCodeModel;
import com.belteto.mvp.view.QRCodeView;
import com.belteto.ui.activity.QRCodeActivity;

import javax.inject.Inject;

public class QRCodePresenter extends BasePresenter<QRCodeView, QRCodeModel> {

    @Inject
    QRCodePresenter(RemoteAPI remoteAPI, QRCodeActivity _mQRCodeActivity) {
        super(remoteAPI);
        attachView(_mQRCodeActivity);
        mQRCodeActivity = _mQRCodeActivity;
    }

    private QRCodeActivity mQRCodeActivity;

    /**
     * This overload takes no arguments and returns nothing; the other presenters call a different
     * one-argument getUserId.
     */
    public void getUserId() {
        // 0 is passed as the default value, and whatever value comes back, including 0, is
        // forwarded to the view unchanged.
        int user_id = PrefUtils.getInt(mQRCodeActivity, Constant.ADMIN_USER_ID, 0);
        getView().setUserId(user_id);
    }

    @Override
    public QRCodeModel setUpModel() {
        return new QRCodeModel(getRemoteAPI());
    }

}
