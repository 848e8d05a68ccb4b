/*
 * onCreate injects the title and type id, then asks the presenter for the user's applications of
 * that type, and setState shows the newest one. Picked images in onActivityResult start one upload
 * per file, and setUploadResult collects the stored paths. The submit branch of onclick refuses to
 * send until every upload of the current pick has answered, and setData handles the submit answer.
 * pathList, servicePathList and index form the shared upload state and are reset together on each
 * new pick.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAuthenticationItemSubmitComponent;
import com.belteto.injector.module.AuthenticationItemSubmitActivityModule;
import com.belteto.mvp.presenter.AuthenticationItemSubmitPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AuthenticationItemSubmitView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * One qualification (认证) of the list: shows the user's current application for it (state and
 * remarks), and takes proof images and remarks for a new one. The images are uploaded as soon as
 * they are picked; submitting sends their stored paths (comma separated) with the remarks, then
 * returns to the list, which reloads.
 */
@Route(path = "/activity/authenticationitemsubmit")
public class AuthenticationItemSubmitActivity extends BaseActivity implements AuthenticationItemSubmitView {
    /**
     * Both fields are filled by ARouter's inject in onCreate; the id selects both the state lookup
     * and the submit.
     */
    @Autowired(name = "authentication_title")
    String authentication_title;
    @Autowired(name = "authentication_id")
    int authentication_id;

    @Inject
    AuthenticationItemSubmitPresenter authenticationItemSubmitPresenter;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.ll_images)
    LinearLayout ll_images;
    @BindView(R.id.bt_add_data)
    Button bt_add_data;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * Passed to the picker and matched in onActivityResult.
     */
    private final int REQUEST_CODE_IMAGES = 123;
    /**
     * Counts finished uploads of the current pick; all are in when it reaches pathList.size().
     */
    private int index = 0;
    private ArrayList<String> pathList;//本地图片路径
    private ArrayList<String> servicePathList;//服务器端图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_item_submit);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Runs after inject, so the screen title is the list item's title passed in the extras.
        initActionBar(this, authentication_title);
        pathList = new ArrayList<String>();
        servicePathList = new ArrayList<String>();
        // Status 10 is set before the lookup; setState sets 11, and the error and empty callbacks
        // set 13 and 12.
        loadDataLayout.setStatus(10);
        authenticationItemSubmitPresenter.findAuthenticationState(authentication_id);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerAuthenticationItemSubmitComponent.builder()
                .aPPComponent(appComponent)
                .authenticationItemSubmitActivityModule(new AuthenticationItemSubmitActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return authenticationItemSubmitPresenter;
    }

    /**
     * Dispatches on the view id: ll_images opens the image picker and bt_add_data validates and
     * submits; any other id does nothing.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_images:            //添加认证图片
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
                // RxPermissions emits one true only when both storage permissions are granted; a
                // refusal leaves the picker closed.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            ImageSelector.open(AuthenticationItemSubmitActivity.this, imageConfig);
                        }
                    }
                });
                break;
            case R.id.bt_add_data:          //提交认证
                String remarks = et_remarks.getText().toString().trim();
                // At least one image is required. For example, with 4 picked and 3 answered, index
                // 3 is below 4 and the submit is refused with the same message as no images.
                if (servicePathList.size() == 0 || index < pathList.size()) {
                    ToastUtils.showError("请上传认证图片", this);
                    return;
                }
                if ("".equals(remarks)) {
                    ToastUtils.showError("请输入认证说明", this);
                    return;
                }
                ToastUtils.showLoading("提交中……", this);
                authenticationItemSubmitPresenter.submitAuthentication(authentication_id, remarks,
                        TextUtils.join(",", servicePathList));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not resultCode.
        if (requestCode == REQUEST_CODE_IMAGES && data != null) {
            // The extra may be null; the else branch puts an empty list back so later size() calls
            // keep working.
            pathList = data.getStringArrayListExtra(ImageSelector.EXTRA_RESULT);
            if (pathList != null && pathList.size() > 0) {
                // A new pick replaces the earlier images and their stored paths.
                servicePathList.clear();
                // Restarts the answer count. Uploads run side by side, and stored paths are added
                // in the order the answers arrive.
                index = 0;
                ToastUtils.showLoading("图片上传中……", this);
                for (String path : pathList) {
                    authenticationItemSubmitPresenter.uploadImage(path, "other", this);
                }
            } else {
                pathList = new ArrayList<String>();
            }
        }
    }

    @Override
    public void setUploadResult(ResponseState result) {
        index++;
        servicePathList.add(result.src);
        // Closes the loading dialog opened in onActivityResult when the last answer of the pick
        // arrives; with 3 picked, that is the third.
        if (index == pathList.size()) {
            ToastUtils.dialog.dismiss();
        }
    }

    @Override
    public void setState(ArrayList<Authentication> list) {
        // An empty list means the user has never applied for this item.
        if (list.size() == 0) {
            tv_state.setText("未申请");
            tv_remarks.setText("");
        } else {
            // The newest application counts.
            Authentication authentication = list.get(list.size() - 1);
            String state = "";
            // States 0, 1 and 2 get a label; any other value leaves the state text empty while the
            // remarks are still shown.
            if (authentication.state == 0) {
                state = "申请中";
            } else if (authentication.state == 1) {
                state = "审核通过";
            } else if (authentication.state == 2) {
                state = "已驳回";
            }
            tv_state.setText(state);
            tv_remarks.setText(authentication.describe);
        }
        loadDataLayout.setStatus(11);
    }

    @Override
    public void setData(ResponseState state) {
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
        // A null flag counts as failure, and an empty or null error falls back to the default
        // failure text.
        if (state.flag != null && state.flag) {
            ToastUtils.showError("提交成功", this);
            // RESULT_OK makes the list screen reload after this one closes.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showError(TextUtils.isEmpty(state.error) ? "提交失败" : state.error, this);
        }
    }

    /**
     * The loading and dismiss callbacks are unused; this screen drives its own dialog through
     * ToastUtils.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Error and empty answers from the state lookup switch DataLayout to status 13 and 12.
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        loadDataLayout.setStatus(12);
    }
}
