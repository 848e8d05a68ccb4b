/*
 * Reviews a finished order. onCreate parses the passed JSON into a Guest and shows its title and
 * cover. Picked photos come back in onActivityResult and are uploaded with one presenter call per
 * file. setUploadResult gathers the returned server paths. onClick validates the form and sends
 * star, text and paths to saveComment, whose answer arrives in setResult. pathList,
 * servicePathList and index are the shared upload state; submit is refused until index reaches
 * pathList.size().
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.commonlibs.widget.StarBar;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAssessComponent;
import com.belteto.injector.module.AssessActivityModule;
import com.belteto.mvp.presenter.AssessPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AssessView;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 发表评价：评价一个已成交的订单（projectJson 是"我的评价"列表里的 Guest）。
 * 星级、文字和照片；照片选好就逐张上传，提交时带上服务器地址。成功后返回列表，列表重新加载。
 */
@Route(path = "/activity/assess")
public class AssessActivity extends BaseActivity implements AssessView {

    @Inject
    AssessPresenter assessPresenter;

    @Autowired(name = "projectJson")
    String projectJson;

    @BindView(R.id.m_ratingBar_shop)
    StarBar m_ratingBar_shop;
    @BindView(R.id.m_menmian1_icon)
    ImageView m_menmian1_icon;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.m_assess)
    ImageView m_assess;
    @BindView(R.id.m_assess_edt)
    MyEditText m_assess_edt;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    /**
     * Passed to the picker and matched in onActivityResult to recognise its answer.
     */
    private static final int REQUEST_CODE_IMAGES = 123;

    private Guest guest;
    /**
     * 已返回的上传个数，等于 pathList.size() 时全部上传完成
     */
    private int index = 0;
    private ArrayList<String> pathList;//本地图片路径
    private ArrayList<String> servicePathList;//服务器端图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initActionBar(this, "发表评价");
        pathList = new ArrayList<String>();
        servicePathList = new ArrayList<String>();

        // Runs after inject so that projectJson is filled. guest supplies the title and cover
        // shown here, and the two ids that onClick sends.
        guest = JSON.parseObject(projectJson, Guest.class);
        tv_project_title.setText(guest.project_title);
        // The cover is stored as a relative path and is joined to a fixed host here.
        ImageUtils.load(this, Uri.parse("https://crm.example/" + guest.project_cover), m_menmian1_icon, 200, 300);
        m_ratingBar_shop.setIntegerMark(true);

        // 添加照片
        m_assess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageSelector();
            }
        });
    }

    /**
     * Builds a new picker config on each tap from the current pathList and screen width, allowing
     * up to 9 images. The picker opens only once both storage permissions are granted; a refusal
     * does nothing.
     */
    private void openImageSelector() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        final ImageConfig imageConfig = new ImageConfig.Builder(
                new GlideLoader()).steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelect(true)
                .mutiSelectMaxSize(9)
                .setContainer(llContainer, 3, false, metric.widthPixels)
                .pathList(pathList)
                .filePath("/temp")
                .showCamera()
                .requestCode(REQUEST_CODE_IMAGES)
                .build();
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when every requested permission is granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    ImageSelector.open(AssessActivity.this, imageConfig);
                }
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onClick(View view) {
        String content = m_assess_edt.getText().toString().trim();
        float star = m_ratingBar_shop.getStarMark();
        String errorInfo = "";
        if (star == 0) {
            errorInfo = "请为商家打分";
        } else if ("".equals(content)) {
            errorInfo = "请输入评价内容";
        } else if (index < pathList.size()) {
            errorInfo = "图片上传中，请稍候";
        }
        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, this);
            return;
        }
        // Each server path is wrapped as an object with one "image" key, so two uploads give
        // [{"image":"a"},{"image":"b"}] and none gives "[]".
        JSONArray photoAlbumJsonArray = new JSONArray();
        for (String src : servicePathList) {
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("image", src);
                photoAlbumJsonArray.put(tmpObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtils.showLoading("提交中...", this);
        // The loading dialog shown just above is closed in setResult when the answer arrives.
        assessPresenter.saveComment(guest.project_id, guest.id, content, star, photoAlbumJsonArray.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not resultCode.
        if (requestCode == REQUEST_CODE_IMAGES && data != null) {
            // The extra may be null; the else branch puts an empty list back so later size() calls
            // in onClick and setUploadResult keep working.
            pathList = data.getStringArrayListExtra(ImageSelector.EXTRA_RESULT);
            if (pathList != null && pathList.size() > 0) {
                // 新选的一组替换原来的图片
                servicePathList.clear();
                // Restarts the answer count for the new pick. All uploads are started at once, and
                // servicePathList receives paths in the order the answers arrive.
                index = 0;
                ToastUtils.showLoading("图片上传中……", this);
                for (String path : pathList) {
                    assessPresenter.uploadImage(path, "other", this);
                }
            } else {
                pathList = new ArrayList<String>();
            }
        }
    }

    @Override
    public void setUploadResult(ResponseState result) {
        // Each answer counts once. With 3 photos picked, the loading dialog closes on the third
        // answer.
        index++;
        servicePathList.add(result.src);
        if (index == pathList.size() && ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
    }

    /**
     * 评价已保存：回到列表（列表在 onActivityResult 里重新加载）
     */
    @Override
    public void setResult(ResponseState responseState) {
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
        // flag is a Boolean, and null counts as failure.
        if (responseState.flag != null && responseState.flag) {
            ToastUtils.showError("评价成功", this);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showError(responseState.error == null ? "评价失败" : responseState.error, this);
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // Builds the Dagger graph from the app component and a module bound to this view, which
        // fills assessPresenter.
        DaggerAssessComponent.builder()
                .aPPComponent(appComponent)
                .assessActivityModule(new AssessActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return assessPresenter;
    }

    /**
     * The error, empty, loading and dismiss callbacks do nothing here; feedback comes from the
     * toasts in onClick, onActivityResult and setResult.
     */
    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }
}
