/*
 * Drives the identity verification screen. Two methods run Baidu OCR on a photo of an ID card or a
 * bank card, and one submits the collected details to the server. The OCR methods compress the
 * photo first, then report the result or the OCRError to the view through the SDK's callbacks.
 * submitData sends the fields through the model's saveUserInfo on the IO scheduler, then on the
 * main thread saves the returned AdminUserInfo with greenDAO and hands it to the view. The
 * activity acts as the view and supplies the user id and token.
 */
package com.belteto.mvp.presenter;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AuthenticationModel;
import com.belteto.mvp.view.AuthenticationView;
import com.belteto.ui.activity.AuthenticationActivity;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView, AuthenticationModel> {
    private AuthenticationActivity mAuthenticationActivity;

    @Inject
    AuthenticationPresenter(RemoteAPI remoteAPI, AuthenticationActivity _mAuthenticationActivity) {
        super(remoteAPI);
        this.attachView(_mAuthenticationActivity);
        mAuthenticationActivity = _mAuthenticationActivity;
    }

    /**
     * idCardSide goes into the OCR parameters unchanged. The view gets it back together with the
     * original, uncompressed filePath, so it knows which side and which file the result belongs
     * to.
     */
    public void recIDCard(final String idCardSide, final String filePath) {
        // 身份证识别
        IDCardParams param = new IDCardParams();
        // The OCR request reads the compressed copy returned by compressPhoto, not the file at
        // filePath.
        String pathPhoto = ImageUtils.compressPhoto(filePath);
        param.setImageFile(new File(pathPhoto));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置图片质量
        param.setImageQuality(100);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                getView().cardSuccessInfo(result,idCardSide,filePath);
            }

            @Override
            public void onError(OCRError error) {
                getView().showErrorInfo(error);
            }
        });
    }

    public void recBankCard(final String filePath) {
        BankCardParams param = new BankCardParams();
        String pathPhoto = ImageUtils.compressPhoto(filePath);
        param.setImageFile(new File(pathPhoto));

        OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // The view receives the original filePath rather than the compressed copy that was
                // sent to OCR.
                getView().BankSuccessInfo(result,filePath);
            }

            @Override
            public void onError(OCRError error) {
                getView().showErrorInfo(error);
            }
        });
    }

    public void submitData(String real_name, String card, String bank, String card_info_font, String back_info_font,String card_info_font_src,String bank_info_font_src,String shouchi,Boolean flag) {
        Subscriber<ResponseDataBean<AdminUserInfo>> subscriber = new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(mAuthenticationActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<AdminUserInfo> responseDataBean) {
                super.onNext(responseDataBean);
                AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class,responseDataBean.jsonData);

                AdminUserInfoDao adminUserInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
                // insertOrReplaceInTx writes the user inside a transaction and replaces any stored
                // row with the same key, so repeated submissions update one record instead of
                // failing on a duplicate.
                adminUserInfoDao.insertOrReplaceInTx(adminUserInfo);

                // The view is notified only after the local copy has been written.
                getView().loadInfoComplete(adminUserInfo);

            }
        };
        // The arguments go to NetParams.authentication in this order, with the user id and token
        // read from the activity. The qualified this refers to the presenter, not the anonymous
        // subscriber.
        Observable<ResponseDataBean<AdminUserInfo>> observable = getModel().saveUserInfo(NetParams.getInstance().authentication(AuthenticationPresenter.this.getUserId(mAuthenticationActivity),real_name,card,bank,card_info_font,back_info_font,card_info_font_src,bank_info_font_src,shouchi,flag,getToken(mAuthenticationActivity)));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    @Override
    public AuthenticationModel setUpModel() {
        return new AuthenticationModel(getRemoteAPI());
    }
}
