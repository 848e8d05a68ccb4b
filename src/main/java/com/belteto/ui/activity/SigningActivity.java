/*
 * Shows a four-item list of contract tasks: positions 0 and 1 download an agreement document, and
 * positions 2 and 3 upload a photo of a signed agreement. A download requests storage permission,
 * shows a loading dialog and asks the presenter for the document by index; setDocumentUrl then
 * saves the file to external storage and reports the file name. An upload records uploadType and
 * opens a single-image picker, and onActivityResult uploads the chosen path. setUploadResult then
 * saves the uploaded src under uploadType, and saveDocumentUrl confirms the submission. The
 * ToastUtils loading dialog spans each flow and is closed in its final callback.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.global.DownloadListener;
import com.belteto.global.DownloadUtil;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSigningComponent;
import com.belteto.injector.module.SigningActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.SigningPresenter;
import com.belteto.mvp.view.SigningView;
import com.belteto.ui.adapters.SigningItemAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@Route(path = "/activity/signing")
public class SigningActivity extends BaseActivity implements SigningView {
    /**
     * Injected by DaggerSigningComponent in initCustomerActivityComponent; every click flow and
     * result callback depends on it.
     */
    @Inject
    SigningPresenter signingPresenter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RxPermissions rxPermissions;
    /**
     * Holds 0 for position 2 and 1 for position 3. It is set before the picker opens and read in
     * setUploadResult, so it must stay unchanged until the upload reply arrives.
     */
    private int uploadType = 0;
    /**
     * The picker is configured with this request code, and onActivityResult uses it to recognise
     * the picker's result.
     */
    private int uploadRequestCode = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signing);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initActionBar(this, "代理协议、管理协议、线上签约");
        List<String> data = new ArrayList<>();
        data.add("下载签署和李先生的项目代理协议");
        data.add("下载签署和李先生的委托管理协议");
        data.add("上传与李先生的项目代理协议拍照照片");
        data.add("上传与李先生的创客委托管理协议");
        // Adapter positions follow this list order, and the click switch below relies on that
        // mapping.
        final SigningItemAdapter signingItemAdapter = new SigningItemAdapter(this, data);
        rvList.setAdapter(signingItemAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rxPermissions = new RxPermissions(this);
        signingItemAdapter.setOnItemClickListener(new SigningItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // RxPermissions emits true only when both storage permissions are granted.
                        // A denial simply does nothing.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            ToastUtils.showLoading("文档下载中...", SigningActivity.this);
                                            // The argument selects which document to fetch; the
                                            // URL comes back through setDocumentUrl.
                                            signingPresenter.getDocumentUrl(0);
                                        }
                                    }
                                });

                        break;
                    case 1:
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            ToastUtils.showLoading("文档下载中...", SigningActivity.this);
                                            signingPresenter.getDocumentUrl(1);
                                        }
                                    }
                                });
                        break;
                    case 2:
                        // Set before the picker opens so that setUploadResult later saves this
                        // photo as document type 0.
                        uploadType = 0;
                        selectImages();
                        break;
                    case 3:
                        uploadType = 1;
                        selectImages();
                        break;
                }
            }
        });
    }

    private void selectImages() {
        // Configures single selection with a camera option and the "/temp" file path, and tags the
        // result with uploadRequestCode.
        final ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(this, R.color.titleBlue))
                .titleBgColor(ContextCompat.getColor(this, R.color.titleBlue))
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                .mutiSelect(false)
                .mutiSelectMaxSize(1)
                .filePath("/temp")
                .showCamera()
                .requestCode(uploadRequestCode)
                .build();
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            ImageSelector.open(SigningActivity.this, imageConfig);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent is ignored, and resultCode is not checked, so any result carrying data
        // with this request code is processed.
        if (null != data) {
            if (requestCode == uploadRequestCode) {
                // "select_result" holds the selected paths; because single selection is on, only
                // the first one is uploaded.
                List<String> listImgSrc = data.getStringArrayListExtra("select_result");
                final String local = listImgSrc.get(0);
                ToastUtils.showLoading("上传中", this);
                // Passes the literal type "other"; the uploaded file's address comes back through
                // setUploadResult.
                signingPresenter.uploadImage(local, "other", this);
            }
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerSigningComponent.builder()
                .aPPComponent(appcomponent)
                .signingActivityModule(new SigningActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return signingPresenter;
    }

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

    @Override
    public void setUploadResult(ResponseState result) {
        // Second step of an upload: saves the returned src under the document type chosen by the
        // clicked row.
        signingPresenter.saveDocument(uploadType, result.src);
    }

    @Override
    public void setDocumentUrl(final ResponseState mResponseState) {
        // The extension is the text after the last dot of src. For example, src ending in
        // "contract.pdf" with time 1500 saves to the external storage root as 1500.pdf. If src
        // contains no dot, the whole src is used as the extension.
        final String[] strings = mResponseState.src.split("\\.");
        String url = mResponseState.src;
        String desFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mResponseState.time + "." + strings[strings.length-1];
        // Downloads src against a fixed base address; the callbacks report completion, progress
        // and failure.
        DownloadUtil.getInstance()
                .downloadFile("https://crm.example/", url, desFilePath, new DownloadListener() {
            @Override
            public void onFinish(File file) {
                Log.e("address", "下载的文件地址为：" + file.getAbsolutePath());
                // The loading dialog shown before getDocumentUrl is closed only if ToastUtils
                // still holds it.
                if (ToastUtils.dialog!=null){
                    ToastUtils.dialog.dismiss();
                }
                // showError is used for the success message too; it tells the user the saved file
                // name.
                ToastUtils.showError("文档下载成功，请前往内部存储找到"+mResponseState.time + "." + strings[strings.length-1],SigningActivity.this);
            }

            @Override
            public void onProgress(int progress) {
                // Progress is only logged; the UI shows just the loading dialog.
                Log.e("address", String.format("下载进度为：%s", progress));
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure the loading dialog is closed and the download error message is shown.
                if (ToastUtils.dialog!=null){
                    ToastUtils.dialog.dismiss();
                }
                ToastUtils.showError("文档下载失败：" + errMsg, SigningActivity.this);
            }
        });
    }

    @Override
    public void saveDocumentUrl(ResponseState mResponseState) {
        // Closes the loading dialog opened in onActivityResult, which ends the upload flow.
        ToastUtils.dialog.dismiss();
        ToastUtils.showError("签约文档提交成功，请耐心等待审核！",this);
    }
}
