/*
 * Shows a form for submitting a project: a type spinner plus title, description, name, phone and
 * WeChat fields, bound by ButterKnife, with a presenter supplied by Dagger. onCreate binds the
 * views, hooks up the spinner and asks the presenter for project types. The presenter answers
 * through getProjectType, which stores the list and fills the spinner. The spinner listener turns
 * the picked position into the index kept in type. The submit button checks every field and that
 * index, then passes the values and the chosen type's id to the presenter, whose reply arrives in
 * saveData and shows a dialog that closes the screen.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.commonlibs.entity.ProjectApplicationType;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.CustomSpinner;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMyProjectComponent;
import com.belteto.injector.module.MyProjectActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MyProjectPresenter;
import com.belteto.mvp.view.MyProjectView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so other screens can open it by that string.
 */
@Route(path = "/activity/myproject")
public class MyProjectActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, MyProjectView {
    /**
     * Set by the Dagger component built in initCustomerActivityComponent; onCreate and the submit
     * handler call it without a null check.
     */
    @Inject
    MyProjectPresenter myProjectPresenter;
    /**
     * Holds the project type choices; its selection listener updates type.
     */
    @BindView(R.id.number_spinner)
    CustomSpinner colorSpinner;
    @BindView(R.id.my_project_title)
    EditText my_project_title;
    @BindView(R.id.my_project_content)
    EditText my_project_content;
    @BindView(R.id.my_project_name)
    EditText my_project_name;
    @BindView(R.id.my_project_phone)
    EditText my_project_phone;
    @BindView(R.id.my_project_weChat)
    EditText my_project_weChat;
    /**
     * Used as the context of the success dialog; cleared in onDestroy.
     */
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        ButterKnife.bind(this);
        ButterKnife.bind( this );
        initActionBar( this, "我的项目" );
        mContext = this;
        colorSpinner.setSpinnerEventsListener( new CustomSpinner.OnSpinnerEventsListener() {

            @Override
            public void onSpinnerOpened() {

            }

            @Override
            public void onSpinnerClosed() {

            }
        } );
        colorSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Shifts the position down by one, so position 0 gives -1, which the submit check
                // rejects as no type chosen, and position 3 gives 2, an index into
                // mProjectApplicationTypeArrayList.
                type = position - 1;
                ((TextView) view).setTextSize( 12 );
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );
        // Starts the type request; the spinner has no type titles until getProjectType is called
        // back.
        myProjectPresenter.getProjectType();

    }


    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the component from the app-wide component plus a module wrapping this activity,
        // then injects myProjectPresenter.
        DaggerMyProjectComponent.builder().aPPComponent( appcomponent ).myProjectActivityModule( new MyProjectActivityModule( this ) ).build().inject( this );
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Returning false reports the child click as not handled.
        return false;
    }

    /**
     * -1 means no type is chosen; any other value is an index into
     * mProjectApplicationTypeArrayList, set by the spinner listener.
     */
    private int type = -1;  //项目类型

    @OnClick(R.id.my_project_button)
    public void saveDataOnClick(View view) {
        // Each input is trimmed, so a field holding only spaces counts as empty.
        String my_project_title_str = my_project_title.getText().toString().trim();
        String my_project_content_str = my_project_content.getText().toString().trim();
        String my_project_name_str = my_project_name.getText().toString().trim();
        String my_project_phone_str = my_project_phone.getText().toString().trim();
        String my_project_weChat_str = my_project_weChat.getText().toString().trim();
        String errorInfo = "";
        // The checks run in form order and stop at the first failure, so only one message is
        // shown: an empty title and an empty phone report just the title.
        if ("".equals( my_project_title_str )) {
            errorInfo = "项目名称不能为空";
        } else if ("".equals( my_project_content_str )) {
            errorInfo = "项目描述不能为空";
        } else if ("".equals( my_project_name_str )) {
            errorInfo = "您的姓名不能为空";
        } else if ("".equals( my_project_phone_str )) {
            errorInfo = "您的电话不能为空";
        } else if ("".equals( my_project_weChat_str )) {
            errorInfo = "您的微信号不能为空";
        }else if (type == -1) {
            errorInfo = "请选择项目类型";
        }
        // An empty errorInfo means every check passed.
        if (!"".equals( errorInfo )) {
            ToastUtils.showError( errorInfo, MyProjectActivity.this );
        } else {
            // The type index picks the entry whose id is sent; the argument order here (name,
            // phone, WeChat, title, type id, description) differs from the form order.
            myProjectPresenter.saveData( my_project_name_str, my_project_phone_str, my_project_weChat_str, my_project_title_str, mProjectApplicationTypeArrayList.get( type ).id, my_project_content_str );

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return myProjectPresenter;
    }


    @Override
    public void showLoadingDialog(String loading) {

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

    /**
     * Set by getProjectType and read by the submit handler at index type.
     */
    private ArrayList<ProjectApplicationType> mProjectApplicationTypeArrayList;

    @Override
    public void getProjectType(ArrayList<ProjectApplicationType> projectApplicationTypes) {
        // The list is kept so that spinner index i maps back to entry i and its id.
        mProjectApplicationTypeArrayList = projectApplicationTypes;
        String[] list = new String[projectApplicationTypes.size()];
        for (int i = 0; i < projectApplicationTypes.size(); i++) {
            list[i] = projectApplicationTypes.get( i ).title;
        }
        // Passes the titles together with the prompt text asking the user to pick a project type.
        colorSpinner.initializeStringValues( list, "请选择项目类型" );
    }


    @Override
    public void setUploadResult(ResponseState _mResponseState) {

    }

    @Override
    public void saveData(ResponseState _mResponseState) {
        // Shown when the presenter reports the save; the close listener dismisses the dialog and
        // finishes the activity, whatever the confirm flag is.
        CommomDialog commomDialog = new CommomDialog( mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                MyProjectActivity.this.finish();
            }
        } ).setTitle( "提示" ).setContent( "提交成功" ).setPositiveButton( "确定" );
        commomDialog.show();
    }
}
