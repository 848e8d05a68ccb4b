/*
 * Feedback screen where the user types suggestion text, picks up to nine images, uploads each
 * image through the presenter and then submits the text with the uploaded server paths. A tap on
 * the camera image asks for storage permissions and opens the picker with request code 123.
 * onActivityResult takes the selected local paths and starts one upload per path. setUploadResult
 * counts the callbacks, and once every path has reported it rebuilds photoAlbumJsonArray.
 * Submitting sends the trimmed text plus that array as a JSON string, and setResult then shows a
 * thank-you dialog. The lists, the counter and the array are shared state across these callbacks.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerFeedbackComponent;
import com.belteto.injector.module.FeedbackActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.FeedbackPresenter;
import com.belteto.mvp.view.FeedbackView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * ARouter registers the screen under this path, so it can be opened by route string.
 */
@Route(path = "/activity/feedback")
public class FeedBackActivity extends BaseActivity implements FeedbackView{
    @BindView(R.id.et_content)
    MyEditText etContent;//反馈内容
    /**
     * Counts upload callbacks since the last picker result and is compared with pathList.size() to
     * detect that a batch has finished.
     */
    private int index = 0;
    /**
     * Holds what submit sends. It starts empty, so a submit without images sends "[]", and it is
     * replaced only when a whole batch has reported back.
     */
    private JSONArray photoAlbumJsonArray;
    /**
     * Local paths from the last picker result. They are also handed back to the picker as the
     * already selected images.
     */
    private ArrayList<String> pathList;//本地图片路径
    /**
     * Holds server paths in the order the upload callbacks arrive, not the order of pathList.
     */
    private ArrayList<String> servicePathList; //服务器端图片地址
    /**
     * Set by the members injector when initCustomerActivityComponent runs inject(this).
     */
    @Inject
    FeedbackPresenter feedbackPresenter;//反馈提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initActionBar(this,"APP反馈建议");
        // Created here so the click and result callbacks never work on null collections.
        pathList=new ArrayList<String>();
        servicePathList=new ArrayList<String>();
        photoAlbumJsonArray = new JSONArray();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // The module receives this activity as the view, so presenter results come back through
        // the FeedbackView methods below.
        DaggerFeedbackComponent.builder()
                .aPPComponent(appComponent)
                .feedbackActivityModule(new FeedbackActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    @OnClick({R.id.add_submit, R.id.carema_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.carema_image:         //添加图片
                LinearLayout llContainer = (LinearLayout) findViewById(R.id.llContainer);
                DisplayMetrics metric = new DisplayMetrics();
                // Screen width in pixels is passed to setContainer together with the
                // three-images-per-row setting.
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                final int width = metric.widthPixels;     // 屏幕宽度（像素）

                //添加图片
                final ImageConfig imageConfig  = new ImageConfig.Builder(
                        new GlideLoader()).steepToolBarColor(getResources().getColor(R.color.titleBlue)) //状态栏颜色
                        .titleBgColor(getResources().getColor(R.color.titleBlue))  //标题背景颜色
                        .titleSubmitTextColor(getResources().getColor(R.color.white)) //确定按钮文字颜色
                        .titleTextColor(getResources().getColor(R.color.white)) //标题颜色
                        .mutiSelect(true) //多选
                        .mutiSelectMaxSize(9) //多选最大可选数量
                        .setContainer(llContainer, 3, false, width) //设置容器，每行图片个数
                        .pathList(pathList)         //已经选择的图片
                        .filePath("/temp")          //其他文件路径
                        .showCamera() // 显示相机
                        .requestCode(123)
                        .build();
                RxPermissions rxPermissions = new RxPermissions(this);
                // The picker opens only when both storage permissions are granted; on denial
                // nothing is shown.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if(granted){
                            ImageSelector.open(FeedBackActivity.this,imageConfig);
                        }
                    }
                });
                break;
            case R.id.add_submit:           //提交反馈内容
                // Trimming makes whitespace-only input count as empty.
                String content=etContent.getText().toString().trim();
                if("".equals(content)){
                    ToastUtils.showError("请输入反馈建议",FeedBackActivity.this);
                    return;
                }
                // Images go as a JSON string, e.g.
                // [{"feedback_img_src":"a"},{"feedback_img_src":"b"}], built by setUploadResult.
                feedbackPresenter.saveFeedBack(content, photoAlbumJsonArray.toString());
                break;
            default:
                break;
        }
    }
    /*
     * @param requestCode 请求码，跟进入时给的请求码一致
     * @param resultCode  图片选择返回的码
     * @param data        选择的图片返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return carrying data for request 123 is handled.
        if (requestCode == 123 && data != null) {
            //图片选择结果回调
            pathList = data.getStringArrayListExtra("select_result");
            //上传到服务器
            if(pathList.size()>0){
                // The previous server paths and the counter are reset, and every path in the new
                // list is uploaded again.
                servicePathList.clear();
                // This loading indicator is closed in setUploadResult when the last upload of the
                // batch reports.
                ToastUtils.showLoading("图片上传中……",FeedBackActivity.this);
                index=0;
                for (String path : pathList) {
                  // Each call ends in one setUploadResult callback.
                  feedbackPresenter.uploadImage(path,"other",FeedBackActivity.this);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void setResult(ResponseState responseState) {

        // The dialog closes on either button, and the activity stays open afterwards.
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("提示").
                setContentFontSize(14).
                setContent("感谢您的反馈").
                setPositiveButton("确定")
                .show();

    }

    @Override
    public void setUploadResult(ResponseState responseResult) {
        // Example with three paths: the first two callbacks only append their src. The third makes
        // index 3 equal size 3, which builds an array of three objects.
        index++;
        servicePathList.add(responseResult.src);
        //是否上传完成，完成后赋值到photoAlbumJsonArray
        if(index == pathList.size()){
            // A fresh array replaces the previous batch's array instead of appending to it.
            photoAlbumJsonArray=new JSONArray();
            for(int j=0;j<servicePathList.size();j++){
                JSONObject tmpObj=new JSONObject();
                try {
                    tmpObj.put("feedback_img_src", servicePathList.get(j));
                    photoAlbumJsonArray.put(tmpObj);
                } catch (JSONException e) {
                    // A failed put is only logged, and that image is left out of the array.
                    e.printStackTrace();
                }

            }
            ToastUtils.dialog.dismiss();
        }
    }
}
