/*
 * Shows a web page whose URL and title come from the "webUrl" and "title" intent extras, with a
 * custom top progress bar that is driven while the network is available. Links with the "belteto"
 * scheme are routed to app screens through ARouter instead of loading. Load errors animate the bar
 * to completion and then show a centre text that reloads the page when tapped. Back steps through
 * the page history before leaving, and onDestroy detaches and destroys the WebView.
 */
package com.belteto.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.widget.HProgressBarLoading;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;

@Route(path = "/activity/commonwebview")
public class CommonWebViewActivity extends BaseActivity {
    private HProgressBarLoading mTopProgress;
    private TextView mTvCenterBadnet;
    private WebView wv_detail;

    /**
     * Keeps the final 100% animation from starting more than once per load, because
     * onProgressChanged fires repeatedly at 80 and above; it is reset when that animation ends.
     */
    private boolean isContinue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_viewctivity);
        Bundle bunde = getIntent().getExtras();
        String webUrl = bunde.getString("webUrl");
        String title = bunde.getString("title");
        initActionBar(this, title);
        if (title != null && !"".equals(title.trim())) {
            initActionBar(this, title);
        }
        mTopProgress = (HProgressBarLoading) findViewById(R.id.top_progress);
        mTvCenterBadnet = (TextView) findViewById(R.id.tv_center_badnet);

        wv_detail = (WebView) findViewById(R.id.webView);
        wv_detail.getSettings().setDomStorageEnabled(true);
        wv_detail.getSettings().setJavaScriptEnabled(true);
        wv_detail.getSettings().setAppCacheEnabled(true);
        //使用默认缓存
        wv_detail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        wv_detail.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView mwebView, int newProgress) {
                super.onProgressChanged(mwebView, newProgress);
                // With no connected network the bar is left as it is.
                if (isNetworkAvailable(CommonWebViewActivity.this)) {
                    if (View.INVISIBLE == mTopProgress.getVisibility()) {
                        mTopProgress.setVisibility(View.VISIBLE);
                    }
                    // Example: progress 40 shows 40; the first report of 85 animates to 100 over
                    // 3000 ms and then calls finishOperation(true); later reports of 90 or 100 are
                    // ignored while isContinue is true.
                    if (newProgress >= 80) {
                        if (!isContinue) {//没继续过
                            mTopProgress.setCurProgress(100, 3000, new HProgressBarLoading.OnEndListener() {
                                @Override
                                public void onEnd() {
                                    finishOperation(true);//加载完成，隐藏占位图
                                    isContinue = false;
                                }
                            });
                            isContinue = true;
                        }
                    } else {
                        mTopProgress.setNormalProgress(newProgress);
                    }
                }
            }
        });


        wv_detail.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //拦截ssl错误，证书无效时停止加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error takes the failure path, which finishes with the retry
                // text.
                errorOperation();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String scheme = Uri.parse(url).getScheme();
                boolean isConsume = false;
                if (TextUtils.equals("belteto", scheme)) {
                    ARouter.getInstance().build("/activity/" + Uri.parse(url).getHost()).navigation();
                    isConsume = true;
                }
                return isConsume;
            }

        });
        wv_detail.loadUrl(webUrl);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    /****
     * 按键监听,在activty中加入或修改后退逻辑，使得webview可以按照html的后退跳转
     ****/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume = false;
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_detail.canGoBack()) {
            // 设置WebView可以返回
            wv_detail.goBack();
            isConsume = true;
        }else{
            isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }

    private void errorOperation() {
        // The page is hidden while the bar runs to 80 over 3500 ms and then to 100 over 3500 ms,
        // before the retry text appears.
        wv_detail.setVisibility(View.INVISIBLE);
        if (View.INVISIBLE == mTopProgress.getVisibility()) {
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

    private void finishOperation(boolean isSuccess) {
        mTopProgress.setNormalProgress(100);
        // On success the retry text is hidden; on failure it is shown.
        mTvCenterBadnet.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
        // Tapping the retry text hides it, shows the WebView again and reloads the current page.
        mTvCenterBadnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCenterBadnet.setVisibility(View.INVISIBLE);
                wv_detail.setVisibility(View.VISIBLE);
                wv_detail.reload();
            }
        });
        hideProgressWithAnim();
    }

    private void hideProgressWithAnim() {
        // One-second fade from opaque to transparent, after which the bar becomes INVISIBLE so
        // onProgressChanged can show it again on the next load.
        AnimationSet set = getDismissAnim(this);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTopProgress.setVisibility(View.INVISIBLE);
            }
        });
        mTopProgress.startAnimation(set);
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // Only an active network that is both connected and in the CONNECTED state counts
                // as available.
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wv_detail.removeAllViews();
        // The WebView is cleared and loaded with about:blank, then removed from its parent before
        // destroy so the layout no longer holds it.
        if (wv_detail != null) {
            wv_detail.clearHistory();
            wv_detail.clearCache(true);
            wv_detail.loadUrl("about:blank"); // clearView() should be changed to loadUrl("about:blank"), since clearView() is deprecated now
            ((ViewGroup) wv_detail.getParent()).removeView(wv_detail);
            wv_detail.destroy();
            wv_detail = null;
        }
    }

}
