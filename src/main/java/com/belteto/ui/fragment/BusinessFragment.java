/*
 * Shows the signed-in user's business dashboard: name, account, avatar, an authentication badge,
 * project, order and money counts, and a grid of shortcuts that each open a route through ARouter.
 * Dagger sets the presenter in initCustomerActivityComponent. initViews binds the views, registers
 * for EventBus and builds the picker config. initData then picks the logged-out or logged-in
 * layout from the stored user id; when logged in, it asks the presenter for data, which returns
 * through setData and setUserInfo. Tapping the avatar runs a chain: storage permission, image
 * picker, square crop, copy to Downloads, upload, then a cover update through setUploadResult and
 * updateCover. A LoginEvent reruns initData.
 */
package com.belteto.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.event.LoginEvent;
import com.belteto.commonlibs.utils.GlideLoader;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.BusinessGridView;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBusinessFragmentComponent;
import com.belteto.injector.module.BusinessFragmentModule;
import com.belteto.mvp.presenter.BusinessFragmentPresenter;
import com.belteto.mvp.view.BusinessFragmentView;
import com.belteto.ui.adapters.BusinessItemAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class BusinessFragment extends BaseFragment implements BusinessFragmentView, AdapterView.OnItemClickListener {
    /**
     * Set by the component's inject call in initCustomerActivityComponent; while it is null,
     * initData stops before making any request.
     */
    @Inject
    BusinessFragmentPresenter businessFragmentPresenter;

    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.iv_authentication)
    ImageView ivAuthentication;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_enterprise_certification)
    ImageView ivEnterpriseCertification;
    @BindView(R.id.tv_my_project_count)
    TextView tvMyProjectCount;
    @BindView(R.id.tv_my_order_count)
    TextView tvMyOrderCount;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.gv_business)
    BusinessGridView gvBusiness;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_my_order_tips)
    ImageView ivMyOrderTips;
    /**
     * Rebuilt each time initViews runs and passed to ImageSelector.open when the avatar is tapped;
     * it allows single selection, shows the camera and tags its result with imageRequestCode.
     */
    private ImageConfig imageConfig;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    /**
     * Marks picker results in onActivityResult, where the chosen paths are read from the
     * "select_result" extra.
     */
    private int imageRequestCode = 123;
    /**
     * Passed to ARouter only for the authentication page, so that page's result makes
     * onActivityResult fetch the user info again.
     */
    private int pageAuthenticationRequestCode = 1000;
    /**
     * Taken from ButterKnife.bind in initViews and released in onDestroyView; bound view fields
     * are null after that.
     */
    private Unbinder unbinder;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The root is returned to the caller rather than attached to container here.
        View mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Status 10 is set before any request; initData or the presenter callbacks later replace
        // it with 11, 12 or 13.
        loadDataLayout.setStatus(10);
        // The check keeps a recreated view from registering a second time, because EventBus
        // rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The picker config is set up once per view, so an avatar tap can open the picker at once
        // after permission is granted.
        imageConfig=new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(mActivity,R.color.titleBlue))
                .titleBgColor(ContextCompat.getColor(mActivity,R.color.titleBlue))
                .titleSubmitTextColor(ContextCompat.getColor(mActivity,R.color.white))
                .titleTextColor(ContextCompat.getColor(mActivity,R.color.white))
                .mutiSelect(false)
                .mutiSelectMaxSize(9)
                .filePath("/temp")
                .showCamera()
                .requestCode(imageRequestCode)
                .build();


        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is rebuilt on every call, including reruns caused by LoginEvent.
        BusinessItemAdapter saImageItems = new BusinessItemAdapter(getContext(), gvBusiness);
        gvBusiness.setAdapter(saImageItems);
        gvBusiness.setOnItemClickListener(this);
        // A LoginEvent can arrive when the views are unbound or the presenter is not yet set; this
        // returns before touching them.
        if (loadDataLayout == null || tvAccount == null || tvLogin == null || businessFragmentPresenter == null) {
            return;
        }
        // A stored id of 0 means no login: name and account are hidden and the login link is
        // shown, with no request made.
        if (PrefUtils.getUserId(getActivity()) == 0) {
            // With nothing to load, the status goes straight to 11, the same value setData sets
            // once data arrives.
            loadDataLayout.setStatus(11);
            tvRealName.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            tvRealName.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            // The two requests are independent; their results come back through setData and
            // setUserInfo in whatever order the presenter delivers them.
            businessFragmentPresenter.byUserIdGetBusinessInfo();
            businessFragmentPresenter.getUserInfoData();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, which is why initData checks them before use.
        unbinder.unbind();
        // Paired with the registration in initViews, so a detached view gets no LoginEvent calls.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

        // Combines the app component with a module holding this fragment as the view; inject then
        // sets businessFragmentPresenter, as BusinessFragment_MembersInjector.injectMembers shows.
        DaggerBusinessFragmentComponent.builder()
                .aPPComponent(appComponent)
                .businessFragmentModule(new BusinessFragmentModule(this))
                .build().inject(this);
    }


    /**
     * By default a tap navigates to "/activity/empty" with no request code; each case changes the
     * route or flags. For example, iv_authentication sets isRequestCode, so
     * "/activity/Authentication" opens with code 1000.
     */
    @OnClick({R.id.iv_setting, R.id.ll_my_project, R.id.ll_my_order, R.id.iv_authentication, R.id.user_avatar, R.id.tv_login})
    public void onClick(View view) {
        String pages = "/activity/empty";
        boolean isPage = true;
        boolean isRequestCode = false;
        switch (view.getId()) {
            case R.id.ll_today_money:

                break;
            case R.id.ll_my_project:
                pages = "/activity/mineproject";
                break;
            case R.id.ll_my_order:
                // Opening the order list hides the pending-orders dot.
                ivMyOrderTips.setVisibility(View.INVISIBLE);
                pages = "/activity/mineuser";
                break;
            case R.id.iv_setting:
                pages = "/activity/setting";
                break;
            case R.id.tv_login:
                pages = "/activity/login";
                break;
            case R.id.user_avatar:
                // A logged-out user who taps the avatar is sent to the login page instead of the
                // picker.
                if (businessFragmentPresenter.getUserId(getActivity()) == 0) {
                    pages = "/activity/login";
                } else {
                    // No route is opened; the permission-then-picker path takes its place.
                    isPage = false;

                        // RxPermissions emits a single true only when both storage permissions are
                        // granted.
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                // If either permission is denied, nothing happens and no message
                                // is shown.
                                if (granted) {
                                    ImageSelector.open(mActivity,imageConfig);
                                }
                            }
                        });

                }
                break;
            case R.id.iv_authentication:
                isRequestCode=true;
                pages = "/activity/Authentication";
                break;
            default:
                pages = "/activity/empty";
                break;
        }
        if (isPage) {
            if (isRequestCode){
                // The request code lets the result of this page reach onActivityResult, which then
                // refreshes the user info.
                ARouter.getInstance()
                        .build(pages)
                        .navigation(getActivity(),pageAuthenticationRequestCode);
            }else {
                ARouter.getInstance()
                        .build(pages)
                        .navigation();
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            String filename = null;
            final Uri selectedUri = UCrop.getOutput(data);
            // The cropped image is copied into the public Downloads folder before the upload.
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            if (selectedUri != null) {
                // Example: at time 1500000000000 with the crop file SampleCropImage.jpeg, the name
                // becomes "1500000000000_SampleCropImage.jpeg", so each copy gets its own file.
                filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), selectedUri.getLastPathSegment());
            }

            File outFile = null;
            if (filename != null) {
                outFile = new File(savePath, filename);
            }

            FileInputStream inStream = null;
            FileOutputStream outStream = null;
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            // Each step is null-guarded, so a missing crop Uri skips the copy and the upload. Any
            // exception is printed and told to the user, and if it comes before the upload call, no
            // upload starts.
            try {
                if (selectedUri != null) {
                    inStream = new FileInputStream(new File(selectedUri.getPath()));
                }
                if (outFile != null) {
                    outStream = new FileOutputStream(outFile);
                }
                if (inStream != null) {
                    inChannel = inStream.getChannel();
                }
                if (outStream != null) {
                    outChannel = outStream.getChannel();
                }
                if (inChannel != null) {
                    // Copies from position 0 through the source size in one call.
                    inChannel.transferTo(0, inChannel.size(), outChannel);
                }
                if (outFile != null) {
                    // The loading dialog opened here is closed in updateCover once the new cover
                    // is saved.
                    ToastUtils.showLoading("上传中",mActivity);
                    businessFragmentPresenter.uploadImage(outFile.getAbsolutePath(), "other", mActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showError("图片保存失败", mActivity);
            } finally {
                // The channels and streams are closed whatever the outcome, and failures while
                // closing are only printed.
                try {
                    if (outChannel != null) {
                        outChannel.close();
                    }
                    if (outStream != null) {
                        outStream.close();
                    }
                    if (inChannel != null) {
                        inChannel.close();
                    }
                    if (inStream != null) {
                        inStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == imageRequestCode) {
            // 原始图片路径
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Only the first path is used, which fits the single-selection picker config; it goes
            // straight to cropping.
            String local = pathList.get(0);
            openCrop(local);
        }else if (requestCode==pageAuthenticationRequestCode){
            // After the authentication page returns, the user info is fetched again so the badge
            // shows the new state.
            businessFragmentPresenter.getUserInfoData();
        }
    }

    /**
     * Crops the picked file into a fixed cache file, overwriting any earlier crop; UCrop returns
     * the result as REQUEST_CROP, which onActivityResult copies and uploads.
     */
    private void openCrop(String local) {
        Uri sourceUri = Uri.fromFile(new File(local));
        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(),"SampleCropImage.jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.titleBlue));
        options.setStatusBarColor(getResources().getColor(R.color.titleBlue));
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop.withOptions(options);
        // A 1:1 ratio keeps the avatar square.
        uCrop.withAspectRatio(1, 1);
        uCrop.start(mActivity);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Status 13 replaces whatever status is current when the presenter reports an error.
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        // Status 12 is used when the presenter reports no data.
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {
        // The returned src is joined to the fixed host, shown at 200x200 and then saved as the
        // user's cover; updateCover closes the loading dialog afterwards.
        ImageUtils.load(getContext(), Uri.parse("https://host.example/" + result.src), userAvatar, 200, 200);
        businessFragmentPresenter.updateUserInfoCover(result.src);
    }

    @Override
    public void setData(ResponseState mResponseState) {
        tvMyProjectCount.setText(String.valueOf(mResponseState.project_count));
        tvMyOrderCount.setText(String.valueOf(mResponseState.user_count));
        tvTodayMoney.setText(String.valueOf(mResponseState.money_count));
        // The order dot is only hidden here when wait_count is 0; otherwise its visibility is left
        // unchanged.
        if (mResponseState.wait_count == 0) {
            ivMyOrderTips.setVisibility(View.INVISIBLE);
        }
        String businessService = mResponseState.business_service_count;
        // Stored under the key "business_service" as the server sent it, null included.
        PrefUtils.setString(mActivity, "business_service", businessService);
        loadDataLayout.setStatus(11);
    }

    @Override
    public void updateCover(AdminUserInfo mAdminUserInfo) {
        // Closes the dialog that onActivityResult opened with showLoading before the upload.
        ToastUtils.dialog.dismiss();
    }

    @Override
    public void setUserInfo(AdminUserInfo mAdminUserInfo) {
        tvRealName.setText(mAdminUserInfo.real_name);
        tvAccount.setText(mAdminUserInfo.account);
        ImageUtils.load(getContext(), Uri.parse("https://host.example/" + mAdminUserInfo.face), userAvatar, 200, 200);
        // Authentication values 0 to 3 each choose a badge drawable; any other value only logs and
        // leaves the badge as it was.
        switch (mAdminUserInfo.authentication) {
            case 0:
                ivAuthentication.setBackgroundResource(R.drawable.not_real_name_authentication);
                break;
            case 1:
                ivAuthentication.setBackgroundResource(R.drawable.real_name_authentication);
                break;
            case 2:
                ivAuthentication.setBackgroundResource(R.drawable.real_name_authentication_success);
                break;
            case 3:
                ivAuthentication.setBackgroundResource(R.drawable.real_name_authentication_failed);
                break;
            default:
                Log.i(BusinessFragment.class.toString(), "没有数据");
                break;
        }

    }
 /**
  * The handler runs on the main thread, so initData can update views; a login event repaints the
  * dashboard in the logged-in or logged-out layout.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        initData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, the support Fragment's private mChildFragmentManager field is set to null
        // by reflection. If the field is missing or cannot be accessed, the error is rethrown as a
        // RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String pages = "/activity/empty";
        switch (position) {
            case 0:
                pages = "/activity/myguest";
                break;
            case 1:
                pages = "/activity/mychild";
                break;
            case 2:
                pages = "/activity/ApplyBusinessActivity";
                break;
            case 3:
                pages = "/activity/balance";
                break;
            case 4:
                pages = "/activity/qrcode";
                break;
            case 5:
                pages = "/activity/signuplist";
                break;
            case 6:
                break;
            case 7:
                pages = "/activity/help";
                break;
            case 8:
                pages = "/activity/businessservice";
                break;
            case 9:
                pages = "/activity/authenticationlist";
                break;
            case 10:
                pages = "/activity/materiallist";
                break;
            case 11:
                pages = "/activity/businesspromise";
                break;
            case 12:
                pages = "/activity/feedback";
                break;
            case 13:
                pages = "/activity/signing";
                break;
        }
        ARouter.getInstance()
                .build(pages)
                .navigation();
    }
}
