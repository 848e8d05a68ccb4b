/*
 * Shows one web page, whose address comes from the "webUrl" argument, in a WebView with a top
 * progress bar and a "bad network" text. onCreateView reads the argument before it hands off to
 * the base class. initData configures the WebView and installs two clients. The chrome client
 * drives the progress bar. The view client cancels loads on SSL errors, switches to the error
 * state on load errors, and routes "belteto" scheme links through ARouter. Both the success path
 * and the error path end in finishOperation, which fades the bar out and either hides or shows the
 * retry text.
 */
package com.belteto.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.widget.HProgressBarLoading;
import com.belteto.injector.component.APPComponent;

/**通用的 Fragment
 */
public class CommonWebViewFragment extends BaseFragment {

    /**
     * Shared by both WebView clients and the finish path; it is made visible again at the start of
     * every load that reports progress.
     */
    private HProgressBarLoading mTopProgress;
    private View mRootView;
    private String webUrl;
    private TextView mTvCenterBadnet;
    private WebView wv_detail;
    /**
     * True while the final animated run to 100 is in flight. onProgressChanged keeps firing with
     * values of 80 or more, and this flag stops each of those calls from starting another run; the
     * run's end callback clears it.
     */
    private boolean isContinue;

    public CommonWebViewFragment() {
        isContinue = false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_web_viewctivity;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {

    }

    /**
     * The URL is stored under the "webUrl" key and read back in onCreateView; a null URL leaves
     * webUrl null when initData loads it.
     */
    public static CommonWebViewFragment newInstance(String webUrl) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reading the argument before super.onCreateView keeps webUrl set for any setup the base
        // class runs while building the view.
        Bundle bundles = getArguments();
        if (bundles != null) {
            webUrl = bundles.getString("webUrl");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mTopProgress= (HProgressBarLoading) mRootView.findViewById(R.id.top_progress);
        mTvCenterBadnet= (TextView) mRootView.findViewById(R.id.tv_center_badnet);
        wv_detail = (WebView) mRootView.findViewById(R.id.webView);
        // History is cleared before the settings are applied, so back navigation starts with this
        // page.
        wv_detail.clearHistory();
        wv_detail.getSettings().setDomStorageEnabled(true);
        wv_detail.getSettings().setJavaScriptEnabled(true);
        wv_detail.getSettings().setAppCacheEnabled(true);
        wv_detail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0上兼容Https和Http混用的问题
            wv_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_detail.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar only moves while a connected network is reported; offline progress
                // events leave it unchanged, and a failing load is handled by errorOperation
                // instead.
                if (isNetworkAvailable(getContext())) {
                    if(View.INVISIBLE==mTopProgress.getVisibility()){
                        mTopProgress.setVisibility(View.VISIBLE);
                    }
                    // Below 80 the bar mirrors the real progress. From 80 on, one animated run to
                    // 100 over 3000 ms starts; for example, events of 85 and then 100 start only a
                    // single run, because isContinue is already true at 100.
                    if(newProgress<80){
                        mTopProgress.setNormalProgress(newProgress);
                    }else{
                        if(!isContinue){
                            mTopProgress.setCurProgress(100,3000, new HProgressBarLoading.OnEndListener() {
                                @Override
                                public void onEnd() {
                                    finishOperation(true);
                                    isContinue=false;
                                }
                            });
                            isContinue=true;
                        }
                    }

                }
            }
        });
        wv_detail.setWebViewClient(new WebViewClient() {
            // 证书错误时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on every certificate error stops the page from loading rather than
                // proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                errorOperation();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String imtoken = Uri.parse(url).getScheme();
                boolean shouldOverride = false;
                if (TextUtils.equals("belteto", imtoken)) {
                    ARouter.getInstance().build("/activity/" + Uri.parse(url).getHost()).navigation();
                    shouldOverride = true;
                }
                return shouldOverride;
            }
        });
        wv_detail.loadUrl(webUrl);
    }
    /**
     * 系统提示处理---未检测到网络连接
     */
    private void errorOperation(){
        // Hides the page and animates the bar to 80 over 3500 ms and then to 100 over another 3500
        // ms, so the failure text appears about 7 seconds after the error.
        wv_detail.setVisibility(View.INVISIBLE);
        if(View.INVISIBLE==mTopProgress.getVisibility()){
            mTopProgress.setVisibility(View.VISIBLE);
        }
        mTopProgress.setCurProgress(80, 3500, new HProgressBarLoading.OnEndListener() {
            @Override
            public void onEnd() {
                mTopProgress.setCurProgress(100, 3500, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishOperation(false);
                    }
                });
            }
        });
    }

    /**
     * 结束进度条----结束加载提示动画
     * @param isCompleteLoad true 页面成功加载完成  false 页面加载失败
     */
    private void finishOperation(boolean isCompleteLoad) {
            // Forces the bar to full, then shows the retry text only when the load failed.
            mTopProgress.setNormalProgress(100);
            mTvCenterBadnet.setVisibility(isCompleteLoad?View.INVISIBLE: View.VISIBLE);

        // The listener is set again on each call and replaces the previous one. A click hides the
        // text, shows the page again and reloads it, which restarts the progress path above.
        mTvCenterBadnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvCenterBadnet.setVisibility(View.INVISIBLE);
                wv_detail.setVisibility(View.VISIBLE);
                wv_detail.reload();
            }
        });
        hideProgressWithAnim();

    }


    /**
     * 隐藏进度条
     */
    private void hideProgressWithAnim() {
        AnimationSet dismissAnim = getDismissAnim(getContext());
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar becomes INVISIBLE only after the fade, which is the state the progress
                // callbacks check before showing it again.
                mTopProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTopProgress.startAnimation(dismissAnim);
    }

    private AnimationSet getDismissAnim(Context context){
        // A single alpha fade from fully opaque to fully transparent over 1000 ms.
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(1000);
        animationSet.addAnimation(alphaAnim);
        return animationSet;
    }



    /**
     * 判断网络状态
     */
    private boolean isNetworkAvailable(Context context) {
        // getContext() is null while the fragment is detached, so that case reads as no network.
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Requires an active network that is both connected and in the CONNECTED state; a
                // missing or connecting network gives false.
                if (info != null && info.isConnected()
                        && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initData has run. Loading about:blank before
        // destroy() stops the current page, and nulling the field keeps later callbacks from
        // reaching the destroyed view.
        if (wv_detail != null){//WebView销毁
            wv_detail.removeAllViews();
            wv_detail.clearHistory();
            wv_detail.clearCache(true);
            wv_detail.loadUrl("about:blank");
            wv_detail.destroy();
            wv_detail = null;
        }
    }
}
