/*
 * Backs the settings screen's third-party account binding. getWEIXINInfo fetches a user profile
 * through an OkHttpUtils callback and reports failures with a toast. The four other request
 * methods bind and unbind a WeChat or QQ account, and all follow one RxJava path. Each builds
 * parameters from NetParams with the token and user id read for the activity, and gets an
 * observable from SettingModel. It runs the call on the IO scheduler and delivers on the main
 * thread. It parses jsonData into a ResponseState and passes it to a view setter that is separate
 * for each call.
 */
package com.belteto.mvp.presenter;

import android.widget.Toast;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.OkHttpUtils;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SettingModel;
import com.belteto.mvp.view.SettingView;
import com.belteto.ui.activity.SettingActivity;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingView, SettingModel> {

    private SettingActivity mSettingActivity;

    @Inject
    SettingPresenter(RemoteAPI remoteAPI, SettingActivity mSettingActivity) {
        super(remoteAPI);
        this.attachView(mSettingActivity);
        // The activity is both the attached view and the Context used for tokens, subscribers and
        // toasts.
        this.mSettingActivity = mSettingActivity;
    }


    /**
     * The response comes back through onSuccess or onFailure and not through an Rx subscriber, so
     * this request is never passed to addSubscrib.
     */
    public void getWEIXINInfo(String accessToken, String openid) {
        String getUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
        // The callback is typed to String, so onSuccess receives the raw response body that is
        // then parsed into a JSONObject.
        OkHttpUtils.ResultCallback<String> reCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String responses) {
                try {
                    // getString throws JSONException when a key is missing. One absent field skips
                    // every later read, and the failure is reported with a toast.
                    JSONObject jsonObject = new JSONObject(responses);
                    String nickname = jsonObject.getString("nickname");
                    String gander = jsonObject.getString("sex");
                    String city = jsonObject.getString("city");
                    String province = jsonObject.getString("province");
                    String country = jsonObject.getString("country");
                    String headimgurl = jsonObject.getString("headimgurl");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error here and a request failure in onFailure show the same short
                    // toast text.
                    Toast.makeText(mSettingActivity, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(mSettingActivity, "登录失败", Toast.LENGTH_SHORT).show();
            }
        };
        // The request is handed to OkHttpUtils.get with the callback. This method returns at once,
        // and the result arrives later in the callback.
        OkHttpUtils.get(getUserInfo, reCallback);
    }

    @Override
    public SettingModel setUpModel() {
        // Supplies a SettingModel built on the same RemoteAPI passed to the constructor.
        return new SettingModel(getRemoteAPI());
    }


    /**
     * Bind call for WeChat. The caller supplies accessToken and openid, and the token and user id
     * come from getToken and getUserId on the activity.
     */
    public void saveWEIXINCOde(String accessToken, String openid) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mSettingActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                // analysis builds a ResponseState from jsonData, and setData is the view setter
                // for the WeChat bind result.
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                getView().setData(responseState);
            }
        };
        // This method, saveQQCode, untieEIXINCOde and untieSaveQQCode differ only in the model
        // call, the NetParams builder and the view setter.
        Observable<ResponseDataBean<ResponseState>> requestObservable =
                getModel().saveWEIXINCode(NetParams.getInstance().saveWEIXINCode(accessToken, openid, getToken(mSettingActivity), getUserId(mSettingActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * 解绑微信账号
     */
    public void untieEIXINCOde() {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mSettingActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                // The unbind result goes to its own setter, so the activity can tell it apart from
                // the bind result.
                getView().setUntieEIXINCOdeData(responseState);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable =
                getModel().untieEIXINCOde(NetParams.getInstance().untieEIXINCOde(getToken(mSettingActivity), getUserId(mSettingActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * Bind call for QQ. The caller supplies accessToken and openid, as in saveWEIXINCOde.
     */
    public void saveQQCode(String accessToken, String openid) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mSettingActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                // The QQ bind result goes to setSaveQQCode and not to setData.
                getView().setSaveQQCode(responseState);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable =
                getModel().saveQQCode(NetParams.getInstance().saveQQCode(accessToken, openid, getToken(mSettingActivity), getUserId(mSettingActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * Unbind call for QQ. It takes no arguments, and its result goes to setUntieSaveQQCode.
     */
    public void untieSaveQQCode() {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mSettingActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                getView().setUntieSaveQQCode(responseState);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable =
                getModel().untieQQCode(NetParams.getInstance().untieQQCode(getToken(mSettingActivity), getUserId(mSettingActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

}
