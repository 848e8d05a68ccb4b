/*
 * Form for requesting aid. Two spinners pick a type and a direction from lists handed to the
 * GrubStakeView callbacks, and text fields collect name, phone, WeChat and extra info. initData
 * requests both lists and, when a stored user id is non-zero, marks the user logged in and fills
 * name and phone from the user record. The submit button starts disabled and grey, and either
 * spinner listener enables it once both indices are non-negative and isLogin is true. saveData
 * validates the fields and passes the chosen ids and texts to the presenter; setResult shows a
 * confirmation dialog.
 */
package com.belteto.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.GrubstakeDirect;
import com.belteto.commonlibs.entity.GrubstakeType;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.CustomSpinner;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerGrubstakeComponent;
import com.belteto.injector.module.GrubstakeFragmentModule;
import com.belteto.mvp.presenter.GrubstakePresenter;
import com.belteto.mvp.view.GrubStakeView;

import java.util.ArrayList;

import javax.inject.Inject;

public class GrubstakeFragment extends BaseFragment implements GrubStakeView{


    @BindView(R.id.type)
    CustomSpinner type;
    @BindView(R.id.direct)
    CustomSpinner direct;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.wechat)
    EditText wechat;
    @BindView(R.id.et_info)
    MyEditText et_info;
    @BindView(R.id.bt_submit)
    Button buSubmit;
    /**
     * These hold spinner position minus one, so position 0 counts as no choice and -1 means
     * nothing chosen. They index grubstakeTypes and grubstakeDirects.
     */
    private int type_index =-1;
    private int direct_index =-1;
    @Inject
    GrubstakePresenter grubstakePresenter;
    /**
     * Set only in initData. The button is enabled only while this is true.
     */
    private boolean isLogin = false;
    /**
     * The loading, error, empty and upload callbacks of the view contract do nothing in this
     * fragment.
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

    }

    @Override
    public void setResult(ResponseState mResponseState) {
        // Shows a fixed success message without reading mResponseState. Confirming only dismisses
        // the dialog.
        new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("提示").setContent("数据提交成功！").setPositiveButton("确定").show();
    }


    private ArrayList<GrubstakeType> grubstakeTypes;
    private ArrayList<GrubstakeDirect> grubstakeDirects;
    @Override
    public void setApplicationType(ArrayList<GrubstakeType> grubstakeTypeArrayList) {
        grubstakeTypes = grubstakeTypeArrayList;
        // Titles are copied in list order, so spinner position p maps back to list index p-1.
        String[] strings= new String[grubstakeTypeArrayList.size()];
        for(int i=0;i<grubstakeTypeArrayList.size();i++){
            strings[i] = grubstakeTypeArrayList.get(i).title;
        }
        type.initializeStringValues(strings, "请选择类型");

        // Moves the spinner to position 0, which maps to index -1.
        type.setSelection(0, true);

        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing position 2, for example, gives type_index 1, the second entry of
                // grubstakeTypes.
                type_index = position - 1;
                // The button is only ever enabled here and in the direction listener, never
                // disabled again. If the user returns to position 0, saveData's own checks catch
                // the missing choice.
                if(direct_index >= 0 && isLogin){
                    buSubmit.setEnabled(true);
                    buSubmit.setBackgroundColor(getResources().getColor(R.color.blue_03A9F4));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setApplicationDirect(ArrayList<GrubstakeDirect> grubstakeDirectArrayList) {
        grubstakeDirects = grubstakeDirectArrayList;
        String[] strings= new String[grubstakeDirectArrayList.size()];
        for(int i=0;i<grubstakeDirectArrayList.size();i++){
            strings[i] = grubstakeDirectArrayList.get(i).title;
        }
        direct.initializeStringValues(strings, "请选择方向");

        direct.setSelection(0, true);

        direct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the type listener: both spinners must hold a real choice before the
                // button opens.
                direct_index = position - 1;
                if(type_index >= 0 && isLogin){
                    buSubmit.setEnabled(true);
                    buSubmit.setBackgroundColor(getResources().getColor(R.color.blue_03A9F4));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(setLayoutId(), container, false);
        // Binding must come before buSubmit is touched, because the field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, mRootView);
        // Stays disabled until a logged-in user has picked both a type and a direction.
        buSubmit.setEnabled(false);
        buSubmit.setBackgroundColor(getResources().getColor(R.color.grey_400));
        return mRootView;
    }
    @Override
    protected void initData() {
        super.initData();
        // setApplicationType and setApplicationDirect are the callbacks that fill the spinners
        // from these lists.
        grubstakePresenter.getTypeList();
        grubstakePresenter.getDirectList();
        // A user id of 0 means no one is logged in.
        if(grubstakePresenter.getUserId(getActivity())!=0){
            // isLogin starts false, so the first run turns it true.
            isLogin = !isLogin;
            AdminUserInfo adminUserInfo = grubstakePresenter.getUserInfo(grubstakePresenter.getUserId(getActivity()));
            // Concatenating with an empty string turns a null field into the text "null" instead
            // of throwing.
            user_name.setText(""+adminUserInfo.real_name);
            phone.setText(""+adminUserInfo.account);
        }else {
            // For logged-out users the button keeps this label and stays disabled, because both
            // listeners require isLogin.
            buSubmit.setText("请先登录");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_grubstake;

    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the component from the app component plus a module holding this fragment as the
        // view, then injects grubstakePresenter. This must run before initData uses the presenter.
        DaggerGrubstakeComponent.builder()
                .aPPComponent(appcomponent)
                .grubstakeFragmentModule(new GrubstakeFragmentModule(this))
                .build()
                .inject(this);
    }


    @OnClick(R.id.bt_submit)
    public  void saveData(View view){
        String user_name_str = user_name.getText().toString().trim();
        String phone_str = phone.getText().toString().trim();
        // Checks run in order and only the first failure is reported; an empty error means the
        // input is valid.
        String error = "";
        if("".equals(user_name_str)){
             error = "援助人姓名不能为空";
        }else if("".equals(phone_str)){
            error = "援助人联系电话不能为空";
        }else if(type_index < 0){
            error = "请选择类型";
        }else if(direct_index < 0){
            error = "请选择方向";
        }

        // WeChat and extra info may be empty. Only name, phone and both choices are required.
        if("".equals(error)){
           grubstakePresenter.saveTrainContent(grubstakeTypes.get(type_index).id,
                    grubstakeDirects.get(direct_index).id,
                    et_info.getText().toString().trim(),
                    user_name_str, phone_str, wechat.getText().toString().trim());
        }else {
            ToastUtils.showError(error,getContext());
        }

    }
}
