/*
 * Presenter for the business license screen. The constructor attaches the activity as the view and
 * setUpModel supplies a BusinessLicenseModel over the RemoteAPI; it defines no request methods of
 * its own.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BusinessLicenseModel;
import com.belteto.mvp.view.BusinessLicenseView;
import com.belteto.ui.activity.BusinessLicenseActivity;

import javax.inject.Inject;

public class BusinessLicensePresenter extends BasePresenter<BusinessLicenseView,BusinessLicenseModel> {

    @Inject
    BusinessLicensePresenter(RemoteAPI remoteAPI, BusinessLicenseActivity _mBusinessLicenseActivity) {
        super(remoteAPI);
        attachView(_mBusinessLicenseActivity);
    }

    @Override
    public BusinessLicenseModel setUpModel() {
        return   new BusinessLicenseModel(getRemoteAPI());
    }
}
