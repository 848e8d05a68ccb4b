/*
 * Screen for viewing and submitting a business license image and a shop category, with its
 * starting values taken from Intent extras that ARouter injects in onCreate. Tapping the license
 * row requests storage permissions and opens an image picker; onActivityResult uploads the picked
 * file through the presenter, which calls back setUploadResult with the server path. Tapping the
 * category row opens the grade screen for a result. The confirm button validates, then returns
 * path, grade and title to the caller with result code 3. The authentication extra decides whether
 * anything on the screen can be changed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBusinessLicenseComponent;
import com.belteto.injector.module.BusinessLicenseActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.BusinessLicensePresenter;
import com.belteto.mvp.view.BusinessLicenseView;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import rx.functions.Action1;

@Route(path = "/activity/businesslicense")
public class BusinessLicenseActivity extends BaseActivity implements BusinessLicenseView {

    @BindView(R.id.tv_business_grade)
    TextView tv_business_grade;
    /**
     * Relative server path of the license image; it is replaced by each upload result and returned
     * on confirm.
     */
    @Autowired(name = "business_license_server_src")
    String business_license_server_src;
    /**
     * Selected category id; onCreate turns 0 into -1, which the confirm check treats as no
     * category chosen.
     */
    @Autowired(name = "business_grade")
    int grade;
    @Autowired(name = "business_grade_title")
    String business_grade_title;
    /**
     * 1 shows the confirm button, 2 hides it and turns every click into a no-op, 3 shows a failure
     * dialog.
     */
    @Autowired(name = "authentication")
    int authentication;

    private Context mContext;

    @BindView(R.id.iv_upload_license)
    ImageView iv_upload_license;
    @BindView(R.id.bt_is_ok)
    Button bt_is_ok;

    @Inject
    BusinessLicensePresenter businessLicensePresenter;

    /**
     * Local file of the last picked image, set only in onActivityResult; whether it is set decides
     * which check the confirm button applies.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        ButterKnife.bind(this);
        mContext = this;
        // Injection must run before the extras are read below; until then the fields hold their
        // defaults.
        ARouter.getInstance().inject(this);
        initActionBar(this, "执照信息");

        // Loading is skipped only when the path is exactly empty; otherwise the image is fetched
        // at 200x200 from the fixed server base plus this relative path.
        if (!"".equals(business_license_server_src)) {
            ImageUtils.load(mContext, Uri.parse("https://crm.example/" + business_license_server_src), iv_upload_license, 200, 200);
        }

        // A missing business_grade extra leaves grade at 0, which becomes -1 here so the confirm
        // check sees no category.
        if (grade == 0) {
            grade = -1;
        }

        if (!"".equals(business_grade_title)) {
            tv_business_grade.setText(business_grade_title);
        }

        // Other values, such as 0, leave the button's layout visibility unchanged; 3 shows the
        // dialog without touching the button.
        if (authentication == 1) {
            bt_is_ok.setVisibility(View.VISIBLE);
        } else if (authentication == 2) {
            bt_is_ok.setVisibility(View.GONE);
        } else if (authentication == 3) {
            new CommomDialog(this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setTitle("提示").setContent("企业认证失败").setPositiveButton("确定").show();
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerBusinessLicenseComponent.builder()
                .aPPComponent(appcomponent)
                .businessLicenseActivityModule(new BusinessLicenseActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return businessLicensePresenter;
    }

    @OnClick({R.id.ll_license, R.id.bt_is_ok, R.id.lv_business_grade})
    public void onClick(View view) {
        // With authentication 2 the screen is read-only: no picker, no category screen, no submit.
        if (authentication != 2) {
            switch (view.getId()) {
                case R.id.ll_license:
                    // Single-image picker with a camera option; request code 123 is what
                    // onActivityResult matches to start the upload.
                    ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                            .steepToolBarColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                            .titleBgColor(ContextCompat.getColor(mContext, R.color.titleBlue))
                            .titleSubmitTextColor(ContextCompat.getColor(mContext, R.color.white))
                            .titleTextColor(ContextCompat.getColor(mContext, R.color.white))
                            .mutiSelect(false)
                            .mutiSelectMaxSize(9)
                            .filePath("/temp")
                            .showCamera().requestCode(123)
                            .build();
                    // The picker opens only after both storage permissions are granted; a denial
                    // does nothing.
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        ImageSelector.open(BusinessLicenseActivity.this, imageConfig);
                                    }
                                }
                            });
                    break;
                case R.id.lv_business_grade:
                    // Request code 2 sends the chosen category back to onActivityResult.
                    ARouter.getInstance().build("/activity/grade")
                            .navigation(this, 2);
                    break;
                case R.id.bt_is_ok:
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    String error_info = "";

                    // A newly picked image requires a category; otherwise an uploaded license is required
                    if (path != null && !"".equals(path)) {
                        // Example: with an image picked this session and grade -1, the category
                        // error is shown. Without a new image, the category is not checked at all,
                        // so -1 can be returned.
                        if (grade == -1) {
                            error_info = "请选择店铺分类";
                        }
                    } else if ("".equals(business_license_server_src)) {
                        error_info = "请上传营业执照";
                    }

                    if (!"".equals(error_info)) {
                        ToastUtils.showError(error_info, BusinessLicenseActivity.this);
                        return;
                    }

                    bundle.putString("business_license_server_src", business_license_server_src);
                    bundle.putInt("business_grade", grade);
                    bundle.putString("business_grade_title", business_grade_title);
                    intent.putExtras(bundle);
                    // 3 is a custom result code rather than RESULT_OK, so the caller has to test
                    // for 3.
                    setResult(3, intent);

                    finish();
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (data != null) {
                // Only the first selected path is used, matching the single-selection picker
                // config.
                path = data.getStringArrayListExtra("select_result").get(0);
                // This loading dialog stays up until setUploadResult dismisses it.
                ToastUtils.showLoading("上传中", mContext);
                businessLicensePresenter.uploadImage(path, "license", (Activity) mContext);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                // The grade screen returns the category as id and title; a missing id yields -1.
                grade = data.getIntExtra("id", -1);
                business_grade_title = data.getStringExtra("title");
                tv_business_grade.setText(business_grade_title);
            }
        }
    }

    /**
     * The loading, error and empty callbacks are empty, so this screen shows none of those states.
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

    @Override
    public void setUploadResult(ResponseState result) {
        // Stores the server path from the upload response and shows the uploaded image; the local
        // path stays set.
        business_license_server_src = result.src;
        ImageUtils.load(mContext, Uri.parse("https://crm.example/" + business_license_server_src), iv_upload_license, 200, 200);
        // Closes the loading dialog opened before the upload in onActivityResult.
        ToastUtils.dialog.dismiss();
    }
}
