/*
 * Runs a real-name verification screen: it shows the stored verification status, or lets the user
 * capture an ID card front, a photo of themselves holding the ID card, and a bank card. Card
 * photos are taken with the OCR SDK camera and recognized through the presenter, which calls back
 * into cardSuccessInfo or BankSuccessInfo; on success these set a completion flag and upload the
 * image, and setUploadResult stores the returned server path. authentication_img_flag records
 * which capture view was tapped, and takePhoto, onActivityResult and the recognition callbacks all
 * branch on it. saveInfo submits only when all three flags are true, and loadInfoComplete then
 * closes the screen with result code 1000.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAuthenticationComponent;
import com.belteto.injector.module.AuthenticationActivityModule;
import com.belteto.mvp.presenter.AuthenticationPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AuthenticationView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Route path under which the router can open this screen.
 */
@Route(path = "/activity/Authentication")
public class AuthenticationActivity extends BaseActivity implements AuthenticationView {

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    @Inject
    AuthenticationPresenter authenticationPresenter;
    @BindView(R.id.lv_button)
    LinearLayout lv_button;
    @BindView(R.id.is_process)
    LinearLayout is_process;
    @BindView(R.id.is_ok)
    LinearLayout is_ok;
    @Inject
    Context mContext;
    @BindView(R.id.authentication_card_positive_img)
    ImageView authentication_card_positive_img;
    @BindView(R.id.authentication_shouchi)
    ImageView authentication_shouchi_img;
    @BindView(R.id.authentication_bank_img)
    ImageView authentication_bank_img;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.is_false)
    LinearLayout is_false;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_card)
    TextView tv_card;
    /**
     * Image view of the most recently tapped capture target, set in onClick before takePhoto runs;
     * it stays null until one of the three capture views is tapped, and it also receives the
     * compressed preview on bank card success.
     */
    private ImageView authentication_img_flag;
    /**
     * Set only when ID-front recognition returned a non-empty ID number; saveInfo reads the name
     * and ID number from it.
     */
    private IDCardResult cardFont;
    /**
     * Server path of the uploaded ID-front image, filled by setUploadResult for result type
     * "front".
     */
    private String cardFontSrc = "";
    private BankCardResult bank;
    private String bankSrc = "";
    private String shouchi_img_src = "";
    /**
     * The three completion flags checked by saveInfo; card_font and bank_number are set when
     * recognition succeeds, shouchi only after the handheld photo's upload returns.
     */
    private Boolean card_font = false;
    private Boolean bank_number = false;
    private Boolean shouchi = false;
    /**
     * Request code for the OCR SDK camera; the handheld photo uses the system camera with request
     * code 103 instead.
     */
    private final int REQUEST_CODE_CAMERA = 102;
    /**
     * True while the handheld photo is the current capture, so that setUploadResult stores the
     * next upload result as the handheld image and ignores result.type.
     */
    private Boolean shouchi_false = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Views must be bound before the status panels below are touched.
        ButterKnife.bind(this);
        // Starts the asynchronous OCR token request that the later recognition calls depend on.
        initAccessTokenWithAkSk();
        initActionBar(this, "实名认证");
        loadDataLayout.setStatus(10);
        // The presenter looks up the stored user for the current user id. An authentication value
        // of 1, 2 or 3 selects the in-process, approved or rejected panel; any other value leaves
        // all three hidden.
        AdminUserInfo adminUserInfo = authenticationPresenter.getUserInfo(authenticationPresenter.getUserId(this));
        if (adminUserInfo.authentication == 1) {
            is_process.setVisibility(View.VISIBLE);
        } else if (adminUserInfo.authentication == 2) {
            is_ok.setVisibility(View.VISIBLE);
            String real_name = adminUserInfo.real_name;
            // Masks the first character, e.g. "ABC" becomes "BC" and is shown as "*BC"; a
            // one-character name is shown as "*".
            real_name = real_name.substring(1, real_name.length());
            StringBuilder strb = new StringBuilder();
            strb.append("*").append(real_name);
            tv_real_name.setText(strb);
            tv_bank.setText(adminUserInfo.bank);
            tv_card.setText(adminUserInfo.card);
        } else if (adminUserInfo.authentication == 3) {
            is_false.setVisibility(View.VISIBLE);
            tv_error_info.setText(adminUserInfo.reject);
        }
        loadDataLayout.setStatus(11);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the Dagger component from the app component and a module holding this activity,
        // and fills authenticationPresenter and mContext through the generated members injector.
        DaggerAuthenticationComponent.builder().
                aPPComponent(appcomponent).
                authenticationActivityModule(new AuthenticationActivityModule(this)).
                build().inject(this);
    }

    @OnClick({R.id.authentication_card_positive_img, R.id.authentication_shouchi, R.id.authentication_bank_img, R.id.authentication_submit, R.id.is_false_button})
    public void onClick(View v) {
        // True means a capture view was tapped and a photo is taken once permissions are granted;
        // submit and retry set it to false, so no permission request happens for them.
        boolean flag = true;
        switch (v.getId()) {
            case R.id.authentication_card_positive_img:
                // Each capture target sets shouchi_false, so only the handheld target routes later
                // upload results into shouchi_img_src.
                shouchi_false = false;
                flag = true;
                authentication_img_flag = authentication_card_positive_img;
                break;
            case R.id.authentication_shouchi:
                shouchi_false = true;
                flag = true;
                authentication_img_flag = authentication_shouchi_img;
                break;
            case R.id.authentication_bank_img:
                shouchi_false = false;
                flag = true;
                authentication_img_flag = authentication_bank_img;
                break;
            case R.id.authentication_submit:
                flag = false;
                saveInfo();
                break;
            case R.id.is_false_button:
                flag = false;
                repateData();
                break;
        }
        if (flag) {
            // Casts the injected Context to an Activity, so it must be this activity. takePhoto
            // runs only when the emitted Boolean is true; on denial nothing further happens.
            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).
                    subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                takePhoto();
                            }
                        }
                    });
        }
    }

    private void initAccessTokenWithAkSk() {
        // A successful token result is discarded, and a failure is only printed.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * Switches from the status panels back to the form, so a rejected user can capture and submit
     * again.
     */
    private void repateData() {
        is_process.setVisibility(View.GONE);
        is_ok.setVisibility(View.GONE);
        is_false.setVisibility(View.GONE);
        scroll_view.setVisibility(View.VISIBLE);
        lv_button.setVisibility(View.VISIBLE);
    }

    private void saveInfo() {
        // Missing items are reported in a fixed order: ID front, then handheld photo, then bank
        // card. For example, with only the ID front done, the handheld-photo message is shown.
        if (card_font != true || bank_number != true || shouchi != true) {
            if (card_font != true) {
                ToastUtils.showError("请上传身份证正面照片", this);
            } else if (shouchi != true) {
                ToastUtils.showError("请上传手持身份证正面照片", this);
            } else {
                ToastUtils.showError("请上传银行卡正面照片", this);
            }
            return;
        }
        // Spaces are stripped from the recognized name, ID number and bank card number. The raw ID
        // result string and bank JSON go to the presenter along with the three uploaded paths.
        String real_name = cardFont.getName().toString().replaceAll(" ", "");
        String card = cardFont.getIdNumber().toString().replaceAll(" ", "");
        String edit_bank = bank.getBankCardNumber().replaceAll(" ", "");
        authenticationPresenter.submitData(real_name, card, edit_bank, cardFont.toString(), bank.getJsonRes(), cardFontSrc, bankSrc, shouchi_img_src, true);
    }

    private void takePhoto() {
        Intent intent = new Intent(this, CameraActivity.class);
        // All SDK captures write to the same pic.jpg in the app files directory, so each capture
        // overwrites the previous one; onActivityResult reads this file back.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                new File(mContext.getFilesDir(), "pic.jpg").getAbsolutePath());
        if (authentication_img_flag.getId() == R.id.authentication_card_positive_img) {
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    new File(mContext.getFilesDir(), "pic.jpg").getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        } else if (authentication_img_flag.getId() == R.id.authentication_bank_img) {
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_BANK_CARD);
        }
        // The handheld photo uses the system camera intent, which returns a Uri or a thumbnail
        // bitmap in the "data" extra instead of writing pic.jpg.
        if (authentication_img_flag.getId() == R.id.authentication_shouchi) {
            Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
            final int REQUEST_CODE_CAMERA_shouchi = 103;
            startActivityForResult(camera, REQUEST_CODE_CAMERA_shouchi);
        } else {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with a null Intent is ignored entirely, so no loading dialog is shown for it.
        if (data != null) {
            final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
            final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
            String filePath = "";
            Uri uri;
            String contentType;
            File file;
            // This dialog is dismissed by setUploadResult, by showErrorInfo, by the no-image
            // branch below, or by an unreadable card in cardSuccessInfo/BankSuccessInfo.
            ToastUtils.showLoading("解析中", mContext);
            // Handheld photo: uses the returned Uri, or, when it is null, inserts the extras
            // bitmap into MediaStore to obtain one; with neither, the loading dialog is closed and
            // nothing is uploaded.
            if (authentication_img_flag.getId() == R.id.authentication_shouchi) {
                uri = data.getData();
                if (uri == null) {
                    if (data.getExtras() != null) {
                        Bitmap bm = (Bitmap) data.getExtras().get("data");
                        String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
                        if (insertedUri != null) {
                            uri = Uri.parse(insertedUri);
                        }
                    }
                }
                if (uri != null) {
                    filePath = ImageUtils.getRealPathFromURI(mContext, uri);
                    // Uploads with an empty type; setUploadResult files the result as the handheld
                    // image because shouchi_false is true.
                    authenticationPresenter.uploadImage(filePath, "", (Activity) mContext);
                    ImageUtils.setBitmapCompress(filePath, authentication_shouchi_img);
                } else {
                    ToastUtils.dialog.dismiss();
                }
            } else if (authentication_img_flag.getId() == R.id.authentication_card_positive_img) {
                // Picked images arrive under request codes 201 and 202 and carry their Uri in the
                // Intent; camera captures are read from pic.jpg instead.
                if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == RESULT_OK) {
                    uri = data.getData();
                    filePath = ImageUtils.getRealPathFromURI(mContext, uri);
                    authenticationPresenter.recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                }
                // 身份证背面识别
                if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == RESULT_OK) {
                    uri = data.getData();
                    filePath = ImageUtils.getRealPathFromURI(mContext, uri);
                    authenticationPresenter.recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                }
                if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
                    contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    file = new File(mContext.getFilesDir(), "pic.jpg");
                    filePath = file.getAbsolutePath();
                    // The content type returned by the SDK camera selects the ID side. When it is
                    // empty or any other value, no recognition call is made.
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                            authenticationPresenter.recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                        } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                            authenticationPresenter.recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                        }
                    }
                }
            } else if (authentication_img_flag.getId() == R.id.authentication_bank_img) {
                // Bank card: a successful SDK camera result is read from pic.jpg, and any other
                // result is treated as a picked image Uri.
                if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
                    file = new File(mContext.getFilesDir(), "pic.jpg");
                    authenticationPresenter.recBankCard(file.getAbsolutePath());
                } else {
                    uri = data.getData();
                    filePath = ImageUtils.getRealPathFromURI(mContext, uri);
                    authenticationPresenter.recBankCard(filePath);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops references held by the activity once it is destroyed.
        mContext = null;
        authentication_shouchi_img = null;
        authentication_img_flag = null;
        cardFont = null;
        cardFontSrc = null;
        bank = null;
        bankSrc = null;
        shouchi_img_src = null;
        card_font = null;
        bank_number = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return authenticationPresenter;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {
        // When the current target is not the handheld photo, result.type decides: "front" goes to
        // cardFontSrc, "back" is ignored, and any other type goes to bankSrc.
        if (shouchi_false != true) {
            switch (result.type) {
                case "front":
                    cardFontSrc = result.src;
                    break;
                case "back":
                    break;
                default:
                    bankSrc = result.src;
                    break;
            }
        } else {
            shouchi_img_src = result.src;
            shouchi = true;
        }
        // Closes the loading dialog opened in onActivityResult, ending one capture, recognize and
        // upload chain.
        ToastUtils.dialog.dismiss();
    }

    @Override
    public void loadPageState(AdminUserInfo adminUserInfo) {
        // Same panel selection as in onCreate, driven by an AdminUserInfo delivered by the
        // presenter.
        if (adminUserInfo.authentication == 1) {
            is_process.setVisibility(View.VISIBLE);
        } else if (adminUserInfo.authentication == 2) {
            is_ok.setVisibility(View.VISIBLE);
            String real_name = adminUserInfo.real_name;
            real_name = real_name.substring(1, real_name.length());
            StringBuilder strb = new StringBuilder();
            strb.append("*").append(real_name);
            tv_real_name.setText(strb);
            tv_bank.setText(adminUserInfo.bank);
            tv_card.setText(adminUserInfo.card);
        } else if (adminUserInfo.authentication == 3) {
            is_false.setVisibility(View.VISIBLE);
            tv_error_info.setText(adminUserInfo.reject);
        }
    }

    @Override
    public void loadUploadState() {

    }

    @Override
    public void loadInfoComplete(AdminUserInfo adminUserInfo) {
        // The confirm flag is not checked, so any close of the dialog sets result 1000 with the
        // launching Intent and finishes the activity.
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                setResult(1000, getIntent());
                finish();
            }
        }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();
    }

    @Override
    public void showErrorInfo(OCRError error) {
        // The OCR error code is looked up in the OCRCode map to find the message shown to the
        // user.
        HashMap OCRCode = OCRCode();
        ToastUtils.showError(OCRCode.get(error.getErrorCode()).toString(), this);
        ToastUtils.dialog.dismiss();
    }

    @Override
    public void cardSuccessInfo(IDCardResult idCardResult, String idCardSide, String filePath) {
        // Only front-side results are handled, and only while the ID-front view is the current
        // target.
        if (authentication_img_flag == authentication_card_positive_img) {
            if (idCardSide.equals(IDCardParams.ID_CARD_SIDE_FRONT)) {
                // Recognition counts as successful only when the ID number is non-null and
                // non-empty. The preview is then shown and the image uploaded as the front side,
                // and setUploadResult later closes the dialog.
                if (idCardResult.getIdNumber() != null && idCardResult.getIdNumber().toString().length() > 0) {
                    ImageUtils.setBitmapCompress(filePath, authentication_img_flag);
                    cardFont = idCardResult;
                    card_font = true;
                    authenticationPresenter.uploadImage(filePath, IDCardParams.ID_CARD_SIDE_FRONT, (Activity) mContext);
                } else {
                    card_font = false;
                    ToastUtils.showError("请重新上传身份证正面", this);
                    ToastUtils.dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void BankSuccessInfo(BankCardResult bankCardResult, String filePath) {
        // Only a null card number counts as failure. The upload uses the type "BankCardParams",
        // and setUploadResult stores its path.
        if (bankCardResult.getBankCardNumber() != null) {
            ImageUtils.setBitmapCompress(filePath, authentication_img_flag);
            bank = bankCardResult;
            bank_number = true;
            authenticationPresenter.uploadImage(filePath, "BankCardParams", (Activity) mContext);
        } else {
            ToastUtils.showError("请重新上传银行卡", this);
            ToastUtils.dialog.dismiss();
            bank_number = false;
        }
    }
}
