/*
 * A base RxJava Subscriber that keeps a Context for subclasses. Its only built-in behaviour is in
 * onError, which logs the throwable and dismisses the shared ToastUtils dialog if one is set;
 * onNext and onCompleted do nothing, so subclasses override what they need.
 */
package com.belteto.global;

import android.content.Context;
import android.util.Log;

import com.belteto.commonlibs.utils.ToastUtils;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 自定义subscriber
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    protected Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("Subscriber onError", e);
        // The dialog is a static field that may be unset, so it is dismissed only when present.
        if (ToastUtils.dialog != null)
            ToastUtils.dialog.dismiss();
        if (e instanceof HttpException) {
        } else if (e instanceof IOException) {

        } else if (e instanceof ApiException) {

            ApiException apiExcetion = (ApiException) e;

            if (apiExcetion.isTokenExpried()) {//token过期
            }
        }
    }

    @Override
    public void onNext(T t) {
    }
}
