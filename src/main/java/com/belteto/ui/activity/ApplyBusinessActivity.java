/*
 * Drives a screen for editing an existing business's shop details. onCreate asks the injected
 * presenter for the current business, and the presenter answers through setData, showErrorMsg or
 * showEmptyMsg, which fill the form and set the DataLayout status. The city picker, the image
 * selector and the certification screen each return through onActivityResult under their own
 * request code. A picked storefront image is uploaded by the presenter and comes back through
 * setUploadResult. Fields written by these callbacks (server image paths, grade, typeFlag, city)
 * are the state that saveDataOnClick validates and submits, and setResult closes the screen after
 * a success dialog.
 */
package com.belteto.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerApplyBusinessComponent;
import com.belteto.injector.module.ApplyBusinessActivityModule;
import com.belteto.mvp.presenter.ApplyBusinessPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.ApplyBusinessView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@Route(path = "/activity/ApplyBusinessActivity")
public class ApplyBusinessActivity extends BaseActivity implements ApplyBusinessView {
    /**
     * Injected by the Dagger component built in initCustomerActivityComponent and also handed to
     * the base class through getCurrentPresenter.
     */
    @Inject
    ApplyBusinessPresenter applyBusinessPresenter;
    private Context mContext;

    /**
     * Server-side image paths. The license path comes from setBusinessData or the certification
     * screen's result. The storefront path comes from setBusinessData or setUploadResult, and
     * submit is refused while it is null or empty.
     */
    private String business_license_server_src;
    private String business_mentou_server_src;

    @BindView(R.id.et_business_title)
    EditText et_business_title;

    @BindView(R.id.et_business_address)
    EditText et_business_address;

    @BindView(R.id.et_business_phone)
    EditText et_business_phone;

    @BindView(R.id.et_describe)
    MyEditText et_describe;

    @BindView(R.id.iv_upload_license)
    ImageView iv_upload_license;

    @BindView(R.id.tx_upgrade)
    TextView tx_upgrade;

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    @BindView(R.id.sv_content)
    ScrollView sv_content;
    @BindView(R.id.tv_business_address)
    TextView tv_business_address;
    private String city_name;
    private int city_id;
    /**
     * Stays -1 until setBusinessData or a certification result supplies a grade; -1 is also the
     * default read when that result lacks the extra.
     */
    private int grade = -1;
    private String business_grade_title;
    /**
     * Sent with every submit; it is 1 unless a certification screen result (request code 12) has
     * arrived, which sets it to 0.
     */
    private int typeFlag = 1;
    /**
     * Set only in setBusinessData; the preview button reads its id.
     */
    private Business _mBusiness;
    /**
     * Chooses the tx_upgrade label in setBusinessData (values 1, 2, 3) and is forwarded to the
     * certification screen.
     */
    private int authentication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        mContext = this;
        // setData later switches the status to 11, showEmptyMsg to 12 and showErrorMsg to 13.
        loadDataLayout.setStatus(10);
        ((TextView) findViewById(R.id.tv_title)).setText("修改店铺信息");
        // Asynchronous; the form is filled only when the presenter calls back into setData.
        applyBusinessPresenter.getBusinessInfo();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // Combines the app-wide component with a module that holds this view, then fills the
        // @Inject field applyBusinessPresenter.
        DaggerApplyBusinessComponent.builder()
                .aPPComponent(appComponent)
                .applyBusinessActivityModule(new ApplyBusinessActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * 页面点击事件:返回、认证、选择图片、选择城市、预览和提交
     */
    @OnClick({R.id.ll_back, R.id.tv_business_address, R.id.rl_chose_image, R.id.tx_upgrade, R.id.bt_business_preview, R.id.bt_business})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tx_upgrade:
                // Forwards the current certification state; request code 12 routes the answer back
                // to the first branch of onActivityResult.
                ARouter.getInstance()
                        .build("/activity/businesslicense")
                        .withString("business_license_server_src", business_license_server_src)
                        .withInt("business_grade", grade)
                        .withInt("authentication", authentication)
                        .withString("business_grade_title", business_grade_title)
                        .navigation(this, 12);
                break;
            case R.id.rl_chose_image:
                // Single image with a camera option; request code 11 matches the upload branch of
                // onActivityResult.
                final ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                        .titleBgColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                        .titleSubmitTextColor(ContextCompat.getColor(mContext, R.color.white))
                        .titleTextColor(ContextCompat.getColor(mContext, R.color.white))
                        .mutiSelect(false)
                        .filePath("/temp")// 图片存放路径
                        .showCamera()
                        .requestCode(11)
                        .build();
                RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
                // The selector opens only if the storage permissions are granted; a refusal does
                // nothing.
                rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    ImageSelector.open(ApplyBusinessActivity.this, imageConfig);
                                }
                            }
                        });
                break;
            case R.id.tv_business_address:
                // REQUEST_CODE_PICK_CITY is matched in onActivityResult to read the picked city.
                startActivityForResult(new Intent(mContext, CityPickerActivity.class), Constant.REQUEST_CODE_PICK_CITY);
                break;
            case R.id.bt_business_preview:
                // Uses the id of the business stored by setBusinessData.
                ARouter.getInstance().build("/activity/BusinessProjectList")
                        .withInt("business_id", _mBusiness.id)
                        .navigation();
                break;
            case R.id.bt_business:
                saveDataOnClick();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned Intent is processed, and a result with no Intent
        // is ignored.
        if (data != null) {
            if (requestCode == 12) {
                business_license_server_src = data.getStringExtra("business_license_server_src");
                grade = data.getIntExtra("business_grade", -1);
                business_grade_title = data.getStringExtra("business_grade_title");
                // From now on, submits send typeFlag 0 instead of 1.
                typeFlag = 0;
            } else if (requestCode == 11) {
                // This loading dialog is closed in setUploadResult.
                ToastUtils.showLoading("上传中", mContext);
                List<String> pathList = data.getStringArrayListExtra("select_result");//返回图片地址集合
                // Only the first path is read, matching the single-select picker config.
                String local = pathList.get(0);
                // The "mentou" tag marks this as the storefront image; the server path comes back
                // through setUploadResult.
                applyBusinessPresenter.uploadImage(local, "mentou", (Activity) mContext);
            } else if (requestCode == Constant.REQUEST_CODE_PICK_CITY) {
                city_name = data.getStringExtra("picked_city");
                // Defaults to 0, which saveDataOnClick treats as no city chosen.
                city_id = data.getIntExtra("city_id", 0);
                tv_business_address.setText(city_name);
            }
        }
    }

    /**
     * Runs the checks in order and reports only the first failure. If the title is filled in but
     * both the address and the phone are blank, only the address error is shown. When every check
     * passes, the typed text, both image paths, grade, typeFlag and the city are sent to the
     * presenter.
     */
    private void saveDataOnClick() {
        String etBusinessTitleStr = et_business_title.getText().toString().trim();
        String etBusinessAddressStr = et_business_address.getText().toString().trim();
        String etBusinessPhoneStr = et_business_phone.getText().toString().trim();
        String etDescribeStr = et_describe.getText().toString().trim();
        String errorInfo = "";
        if ("".equals(etBusinessTitleStr)) {
            errorInfo = "请输入合作商名称";
        } else if ("".equals(etBusinessAddressStr)) {
            errorInfo = "请输入合作商地址";
        } else if ("".equals(etBusinessPhoneStr)) {
            errorInfo = "请输入合作商联系电话";
        } else if ("".equals(etDescribeStr)) {
            errorInfo = "请输入店铺描述";
        } else if (business_mentou_server_src == null || "".equals(business_mentou_server_src)) {
            errorInfo = "请上传门头照片";
        } else if (city_id == 0) {
            errorInfo = "请选择所在城市";
        }
        // An empty errorInfo means that no check failed.
        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, mContext);
        } else {
            // The license path and grade are not checked and may still be null and -1.
            applyBusinessPresenter.editBusinessInfo(etBusinessTitleStr, etBusinessAddressStr, etBusinessPhoneStr, business_mentou_server_src, business_license_server_src, grade, typeFlag, etDescribeStr, city_id,city_name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops references held by this activity after the base class has run its own teardown.
        mContext = null;
        sv_content = null;
        et_business_title = null;
        et_business_address = null;
        et_business_phone = null;
        et_describe = null;
        business_license_server_src = null;
        business_mentou_server_src = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return applyBusinessPresenter;
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showErrorMsg(String msg) {
        // Status 13 is used for errors; the message text is not shown.
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        // Status 12 is used for the empty case; the message text is not shown.
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {
        // Shows the uploaded image in the same ImageView used for the loaded storefront and stores
        // its server path, so the storefront check in saveDataOnClick can now pass.
        ImageUtils.load(mContext, Uri.parse("https://api.example/" + result.src), iv_upload_license, 200, 200);
        business_mentou_server_src = result.src;
        // Closes the loading dialog that the upload branch of onActivityResult opened.
        ToastUtils.dialog.dismiss();
    }

    @Override
    public void setData(Business mBusiness) {
        // A null business leaves the form unfilled, but the status still moves to 11.
        if (mBusiness != null) {
            setBusinessData(mBusiness);
            sv_content.setVisibility(View.VISIBLE);
        }
        loadDataLayout.setStatus(11);

    }

    @Override
    public void setResult(ResponseState mResponse) {
        // The activity finishes only after the user closes the success dialog.
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                finish();
            }
        }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();

    }

    /**
     * Copies the loaded business into the form and into the fields that submit reuses, so an
     * unchanged form can be resubmitted as loaded.
     */
    private void setBusinessData(Business mBusiness) {
        _mBusiness = mBusiness;
        et_business_title.setText(mBusiness.title);
        et_business_address.setText(mBusiness.address);
        et_business_phone.setText(mBusiness.telphone);
        et_describe.setText(mBusiness.describe);
        grade = mBusiness.grade;
        business_license_server_src = mBusiness.zhizhao;
        business_mentou_server_src = mBusiness.mentou;
        sv_content.setVisibility(View.VISIBLE);
        ImageUtils.load(mContext, Uri.parse("https://api.example/" + mBusiness.mentou), iv_upload_license, 200, 200);
        business_grade_title = mBusiness.grade_title;
        grade = mBusiness.grade;
        authentication = mBusiness.authentication;
        city_name = mBusiness.city_name;
        city_id = mBusiness.city_id;
        tv_business_address.setText(city_name);
        // Other authentication values leave the label as the layout set it.
        if (authentication == 1) {
            tx_upgrade.setText("企业认证");
        } else if (authentication == 2) {
            tx_upgrade.setText("查看认证");
        } else if (authentication == 3) {
            tx_upgrade.setText("认证失败");
        }
    }

}
