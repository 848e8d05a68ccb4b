/*
 * Screen that lets the user pick one image, crop it square, copy the crop into the public
 * Downloads folder, preview it and pass it to the presenter for upload. On start it reads a local
 * path and a server src from the launching intent, and it previews the server image if src is set.
 * Tapping the image or its container asks for storage permissions and opens the picker. A picker
 * result goes to openCrop, and the result under request code 69 is the cropped file that gets
 * copied and uploaded. setUploadResult stores the returned server src, and the confirm button
 * returns both values to the caller.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSingleChoseImageComponent;
import com.belteto.injector.module.SingleChoseImageActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.SingleChoseImagePresenter;
import com.belteto.mvp.view.SingleChoseImageView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@Route(path = "/activity/singlechoseimage")
public class SingleChoseImageActivity extends BaseActivity implements SingleChoseImageView {

    @Inject
    SingleChoseImagePresenter singleChoseImagePresenter;

    @BindView(R.id.iv_upload_license)
    ImageView iv_upload_license;

    @BindView(R.id.bt_is_ok)
    Button bt_is_ok;

    @BindView(R.id.ll_upload_license)
    LinearLayout ll_upload_license;
    /**
     * Holds this activity itself; it is used for Glide, toasts, and the Activity cast passed to
     * the upload call.
     */
    private Context mContext;
    /**
     * Server-side path of the image, first taken from the intent and later replaced by
     * setUploadResult after an upload.
     */
    private String src;
    /**
     * Local file path, taken in turn from the intent, from the picker's first result, and then
     * from the copy saved in Downloads.
     */
    private String local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chose_image);
        ButterKnife.bind(this);
        mContext = this;
        ARouter.getInstance().inject(this);
        initActionBar(this, "选择一张照片");

       Intent intent= getIntent();
        // The launching intent must carry extras, but either key may be missing, which leaves the
        // field null.
        local =intent.getExtras().getString("business_mentou_local_path");
        src=intent.getExtras().getString("business_mentou_server_src");
        // The image is previewed only when src is non-empty, and src is appended to a fixed base
        // URL to form the address that is loaded.
        if (src!=null&&!"".equals(src)){

            GlideLoader glideLoader =new GlideLoader();
            glideLoader.displayImage(mContext,"https://app.example/"+src,iv_upload_license);
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the screen's component from the app component and a module bound to this
        // activity, and then injects singleChoseImagePresenter.
        DaggerSingleChoseImageComponent.builder()
                .aPPComponent(appcomponent)
                .singleChoseImageActivityModule(new SingleChoseImageActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return singleChoseImagePresenter;
    }

    /**
     * These view callbacks do nothing, because this screen shows its loading and error states
     * directly through ToastUtils.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @OnClick({R.id.iv_upload_license, R.id.ll_upload_license, R.id.bt_is_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_upload_license:
            // The image and its container share one branch. The picker is set to single selection
            // with the camera shown, uses request code 123, and takes its title colours from
            // resources.
            case R.id.iv_upload_license:
                //打开选择,本次允许选择的数量
                final ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                        .titleBgColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                        .titleSubmitTextColor(ContextCompat.getColor(mContext, R.color.white))
                        .titleTextColor(ContextCompat.getColor(mContext, R.color.white))
                        .mutiSelect(false)
                        .mutiSelectMaxSize(9)
                        .filePath("/temp")
                        .showCamera()
                        .requestCode(123)
                        .build();
                // The picker opens only after both storage permissions are granted; if they are
                // denied, nothing happens and no message is shown.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    ImageSelector.open(SingleChoseImageActivity.this, imageConfig);   // 开启图片选择器
                                }
                            }
                        });

                break;
            // A non-empty local path is checked first, but both branches return both extras, so
            // one of them may be null; if neither is set, an error toast is shown and the screen
            // stays open.
            case R.id.bt_is_ok:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (local != null&&!"".equals(local)) {
                    bundle.putString("business_mentou_local_path", local);
                    bundle.putString("business_mentou_server_src", src);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (src != null&&!"".equals(src)) {
                    bundle.putString("business_mentou_local_path", local);
                    bundle.putString("business_mentou_server_src", src);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    ToastUtils.showError("请上传一张图片", this);
                }
                break;
        }
    }

    /**
     * Only RESULT_OK is handled, so cancelled picker or crop results are ignored.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){

            // This branch handles the cropped file, and any other request code falls through to
            // the picker branch below.
            if (requestCode==69){
                Uri destinationUri = UCrop.getOutput(data);
                String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                String filename=null;
                if (destinationUri != null){
                    // The millisecond time is prefixed to the crop file's name, giving for example
                    // 12345_SampleCropImage.jpeg, so repeated crops of the same fixed cache file
                    // don't overwrite one another in Downloads.
                    filename=String.format("%d_%s",
                            Calendar.getInstance().getTimeInMillis(),destinationUri.getLastPathSegment());
                }
                    File saveFile = null;
                    if (filename != null){
                   saveFile = new File(downloadsDirectoryPath, filename);
                    }

                    FileInputStream inputStream = null;
                    FileOutputStream outputStream = null;
                FileChannel inChannel = null, outChannel = null;
                // Copy file
                try {
                    // Each stream and channel is opened only if the step before it produced
                    // something, so a missing crop output results in no copy.
                    if (destinationUri != null){
                        inputStream = new FileInputStream(new File(destinationUri.getPath()));
                    }
                    if (saveFile != null){
                        outputStream = new FileOutputStream(saveFile);
                    }
                    if (inputStream != null){
                        inChannel = inputStream.getChannel();
                    }
                    if (outputStream != null){
                        outChannel = outputStream.getChannel();
                    }
                    if (inChannel != null){
                        // Copies the whole cropped file, from position 0 to its size, into the new
                        // file in Downloads.
                        inChannel.transferTo(0, inChannel.size(), outChannel);
                    }

                    // After the copy, local points at the Downloads copy. The preview is shown,
                    // and the loading toast stays up until setUploadResult dismisses it. The
                    // upload is tagged with "other".
                    if (saveFile != null){
                        GlideLoader glideLoader =new GlideLoader();
                        local=saveFile.getAbsolutePath();
                        glideLoader.displayImage(mContext,local ,iv_upload_license);
                        ToastUtils.showLoading("上传中",mContext);
                        singleChoseImagePresenter.uploadImage(local,"other", (Activity) mContext);
                    }

                } catch (Exception e) {
                    // Any failure during the copy shows a save-failed toast, and local is not
                    // updated to the Downloads copy.
                    e.printStackTrace();
                    ToastUtils.showError("图片保存失败", mContext);
                } finally {
                    // The resources are closed in reverse order of opening.
                    try {
                        if (outChannel != null)
                            outChannel.close();
                        if (outputStream != null)
                            outputStream.close();
                        if (inChannel != null)
                            inChannel.close();
                        if (inputStream != null)
                            inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // Only the first selected path is used, which matches the picker's single-select
                // setting.
                List<String> resultList = data.getStringArrayListExtra("select_result");
                local=resultList.get(0);
                openCrop(local);
            }

        }
    }

    /**
     * Crops the given file at a 1:1 ratio into a fixed file in the cache dir, replacing that file
     * on each crop, and the result comes back through onActivityResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void openCrop(String resultList) {
        Uri sourceUri = Uri.fromFile(new File(resultList));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));

        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        uCrop.start(SingleChoseImageActivity.this);
    }

    /**
     * Stores the server src so the confirm button can return it, and closes the shared loading
     * dialog opened before the upload.
     */
    @Override
    public void setUploadResult(ResponseState result) {
        this.src=result.src;
        ToastUtils.dialog.dismiss();

    }
}
