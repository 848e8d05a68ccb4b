/*
 * Shows a user's QR code that carries a link with their id, lets them share that link through the
 * JShare platforms, and saves the code drawn onto a downloaded background into a public album.
 * onCreate asks the presenter for the user id. setUserId, the view callback that receives an id,
 * builds the QR image file on a worker thread and posts runnableUi to show it. The download button
 * asks for storage permission before hebing reads that same file, composites it and writes a JPEG,
 * then reports back through postToast. filePath, handler and the bitmap fields are shared between
 * the UI thread and these worker threads.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.QRcodeUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerQRCodeComponent;
import com.belteto.injector.module.QRCodeActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.QRCodePresenter;
import com.belteto.mvp.view.QRCodeView;
import com.belteto.ui.popwindow.ShareBoard;
import com.belteto.ui.popwindow.ShareBoardlistener;
import com.belteto.ui.popwindow.SnsPlatform;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registered under this path so the screen can be opened by route string through ARouter rather
 * than by class.
 */
@Route(path = "/activity/qrcode")
public class QRCodeActivity extends BaseActivity implements QRCodeView {
    /**
     * Set by the Dagger component built in initCustomerActivityComponent; onCreate calls it
     * directly, so injection must have run before that point.
     */
    @Inject
    QRCodePresenter qrCodePresenter;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    /**
     * Created in onCreate, so it is bound to the main thread's looper; worker threads post UI work
     * and toasts through it.
     */
    private Handler handler;
    /**
     * Set anew on each setUserId call; runnableUi, the download click and hebing all read this
     * path, so they only find a file once setUserId has run and the write has finished.
     */
    private String filePath;//二维码图片路径
    /**
     * Holds the downloaded background; it is assigned and drawn under the activity lock and
     * recycled under the same lock in onDestroy, so recycling cannot interleave with the drawing.
     */
    private Bitmap bitmap1;
    /**
     * The QR image decoded again from filePath inside hebing, before it is scaled for the
     * composite.
     */
    private Bitmap bitmap2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        initActionBar(this, "我的二维码");
        // Puts the layout into status 10 until runnableUi switches it to 11 once the image is
        // shown.
        loadDataLayout.setStatus(10);
        handler = new Handler();
        // Only requests the id; the QR image is built later, in setUserId.
        qrCodePresenter.getUserId();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the component from the app-wide component plus a module that holds this view,
        // then injects qrCodePresenter.
        DaggerQRCodeComponent
                .builder()
                .aPPComponent(appcomponent)
                .qRCodeActivityModule(new QRCodeActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return qrCodePresenter;
    }

    /**
     * One handler serves both buttons, and the view id picks the branch.
     */
    @OnClick({R.id.tv_share, R.id.tv_download})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_share:
                showBroadView();
                break;
            case R.id.tv_download:

                // The permission is asked at click time because hebing writes outside the app
                // directories; if it is refused nothing happens and no message is shown.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // The save thread shows the result toast once the file has been written.
                            hebing(QRCodeActivity.this, BitmapFactory.decodeFile(filePath));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Created lazily on the first share tap and reused afterwards, so the platforms are added only
     * once.
     */
    private ShareBoard mShareBoard;

    private void showBroadView() {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(this);
            // A null list still shows the board, just with no platforms.
            List<String> platforms = JShareInterface.getPlatformList();
            if (platforms != null) {
                for (String temp : platforms) {
                    SnsPlatform snsPlatform = createSnsPlatform(temp);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /**
     * Maps a JShare platform name to a label and icons; an unknown name keeps itself as label and
     * keyword, with icon 0 and an empty gray icon name. For example, QQ.Name gets the "QQ" label
     * and the jiguang_socialize_qq drawable.
     */
    public static SnsPlatform createSnsPlatform(String platformName) {
        int mIcon = 0;
        String mGrayIcon = "";
        String mShowWord = platformName;
        String mKeyword = platformName;
        if (platformName.equals(Wechat.Name)) {
            mIcon = R.drawable.jiguang_socialize_wechat;
            mGrayIcon = "jiguang_socialize_wechat";
            mShowWord = "微信";
        } else if (platformName.equals(WechatMoments.Name)) {
            mIcon = R.drawable.jiguang_socialize_wxcircle;
            mGrayIcon = "jiguang_socialize_wxcircle";
            mShowWord = "朋友圈";
        } else if (platformName.equals(WechatFavorite.Name)) {
            mIcon = R.drawable.jiguang_socialize_wxfavorite;
            mGrayIcon = "jiguang_socialize_wxfavorite";
            mShowWord = "收藏";
        } else if (platformName.equals(QQ.Name)) {
            mIcon = R.drawable.jiguang_socialize_qq;
            mGrayIcon = "jiguang_socialize_qq";
            mShowWord = "QQ";
        } else if (platformName.equals(QZone.Name)) {
            mIcon = R.drawable.jiguang_socialize_qzone;
            mGrayIcon = "jiguang_socialize_qzone";
            mShowWord = "QQ空间";
        }
        return ShareBoard.createSnsPlatform(mShowWord, mKeyword, mIcon, mGrayIcon, 0);
    }

    /**
     * When a platform is picked, builds share params around a link that ends in the user id and
     * hands them to JShare for that platform string, with results going to mShareListener.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            String title = "加入示例社区";
            String content = "还在犹豫什么，赶快加入吧";
            // This overload takes a context and returns the id straight away, unlike the
            // no-argument call made in onCreate.
            int userId = qrCodePresenter.getUserId(QRCodeActivity.this);
            String url = "https://portal.example/index.php/Home/Regedit/regedit/pid/" + userId;//分享
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(3);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(url);
            JShareInterface.share(platform, shareParams, mShareListener);
        }
    };

    /**
     * Only failures get handling, through JGCode; completion and cancel are ignored.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            JGCode();
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    /**
     * Runs on the main thread via handler.post. The null check matters because onDestroy clears
     * qrcode, so a post that lands after destroy does nothing.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            if (qrcode != null) {
                qrcode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                loadDataLayout.setStatus(11);
            }
        }
    };

    @Override
    public void showLoadingDialog(String dialogMsg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String emptyMsg) {

    }

    @Override
    public void setUploadResult(ResponseState _mResponseState) {

    }

    @Override
    public void setUserId(int userId) {
        // The user info is read here on the calling thread, and its face field is then used inside
        // the worker to load the avatar.
        final AdminUserInfo adminUserInfo = qrCodePresenter.getUserInfo(userId);
        final String url = "https://portal.example/index.php/Home/Regedit/regedit/pid/" + userId;

        // The millisecond timestamp gives each call its own file, e.g. qr_<millis>.jpg under the
        // app's files directory from getFileRoot.
        filePath = getFileRoot(this) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";
        // A one-element array lets the anonymous observer store createQRImage's result, since a
        // plain local would have to be final.
        final boolean[] b = {false};
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onNext(String s) {
                // Draws a 200x200 QR code of the link with the avatar loaded from the portal URL;
                // because of the network load and the file write, this must stay off the main
                // thread.
                b[0] = QRcodeUtils.createQRImage(url, 200,
                        200, ImageUtils.returnBitmap("https://portal.example/" + adminUserInfo.face), filePath);
                // Posted whether or not creation succeeded, so the view is refreshed from whatever
                // is in the file.
                handler.post(runnableUi);//通过 Handler 更新 UI
            }

            @Override
            public void onCompleted() {
                Log.i("onCompleted ---> ", "完成");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("onError ---> ", e.toString());
            }

        };
        // Emits the link once. With subscribeOn(io) and observeOn(newThread), onNext, and with it
        // the QR creation, runs on a new thread rather than the main one.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(url);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());

        observable.subscribe(observer);
    }


    //获取文件目录绝对路径
    private String getFileRoot(Context context) {
        // Prefers the app's own external files directory when storage is mounted and the directory
        // is available, and falls back to internal storage otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Runs on its own thread because it downloads the background and writes a file. It re-reads
     * the QR image from filePath and writes a JPEG at quality 60 into the album folder.
     */
    private void hebing(final Context context, final Bitmap secondBitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap background = ImageUtils.returnBitmap("https://portal.example//download.png");
                bitmap2 = BitmapFactory.decodeFile(filePath);
                // If either the download or the decode yields null, the method shows the failure
                // toast and writes nothing.
                if (background == null || bitmap2 == null) {
                    postToast("保存失败");
                    return;
                }
                Matrix matrix = new Matrix();
                // If the stored QR is 200x200, as setUserId requests, scaling by 3.2 gives
                // 640x640, which is drawn with its top-left corner at (123, 210) on the
                // background.
                matrix.postScale(3.2f, 3.2f);
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(),
                        bitmap2.getHeight(), matrix, true);
                Bitmap bitmap;
                // Locks on the activity, the same monitor onDestroy uses before recycling bitmap1.
                synchronized (QRCodeActivity.this) {
                    bitmap1 = background;
                    // The output takes the background's size and config; the background is drawn
                    // first at identity, and the QR is drawn over it.
                    bitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(bitmap1, new Matrix(), null);
                    canvas.drawBitmap(resizeBmp, 123, 210, null);
                }
                // A folder directly under the external storage root, which is why
                // WRITE_EXTERNAL_STORAGE is requested before this runs.
                String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sample_album";
                File appDir = new File(storePath);
                if (!appDir.exists()) {
                    // mkdir creates only this one level, and its result is not checked; if the
                    // folder cannot be made, opening the stream throws an IOException, which leads
                    // to the failure toast.
                    appDir.mkdir();
                }
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(appDir, fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    //通过io流的方式来压缩保存图片
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    fos.flush();
                    fos.close();

                    //保存图片后发送广播通知更新数据库
                    Uri uri = Uri.fromFile(file);
                    // The media scan lets gallery apps list the new file.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    postToast("保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    postToast("保存失败");
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Holds the same lock as the drawing in hebing, so a composite in progress finishes before
        // its background is recycled.
        synchronized (this) {
            if (bitmap1 != null) {
                bitmap1.recycle();
            }
        }
        // Clearing the view makes any runnableUi that is still queued skip its work.
        qrcode = null;
    }

    /**
     * Worker threads cannot show toasts directly, so the message is posted to the main-thread
     * handler.
     */
    private void postToast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showError(msg, QRCodeActivity.this);
            }
        });
    }

}
