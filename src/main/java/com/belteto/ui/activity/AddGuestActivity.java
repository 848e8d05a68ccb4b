/*
 * Screen for recommending a customer for one of a business's projects. onCreate reads the ARouter
 * extras (a project or a business, as JSON), shows the business name and promise, and asks the
 * presenter for that business's projects. setData fills the spinner. saveGuest checks the form and
 * submits it through the presenter, and setResult shows a dialog that closes the screen. The field
 * projectId links the preselected project, the spinner choice and the submit. The DataLayout
 * status is 10 while loading and 11 once data arrives; 12 and 13 are set by the empty and error
 * callbacks.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.CustomSpinner;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAddGuestComponent;
import com.belteto.injector.module.AddGuestActivityModule;
import com.belteto.mvp.presenter.AddGuestPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AddGuestView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 推荐客户：为商家的项目报备一位客户（姓名、电话、备注）。
 * 打开时带 projectJson（项目详情页的项目）或 Business_info（商家），下拉框列出该商家的项目。
 */
@Route(path = "/activity/AddGuest")
public class AddGuestActivity extends BaseActivity implements AddGuestView {

    /**
     * Filled by DaggerAddGuestComponent in initCustomerActivityComponent; it must be set before
     * onCreate calls getProjectList.
     */
    @Inject
    AddGuestPresenter addGuestPresenter;

    @BindView(R.id.add_guest_name)
    EditText addGuestName;
    @BindView(R.id.add_guest_phone)
    EditText addGuestPhone;
    @BindView(R.id.add_guest_remarks)
    EditText addGuestRemarks;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.number_spinner)
    CustomSpinner colorSpinner;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    @BindView(R.id.business_promise)
    TextView business_promise;

    /**
     * Set by ARouter's inject in onCreate from the Business_info extra; it is read only when
     * projectJson is null or empty.
     */
    @Autowired(name = "Business_info")
    String businessInfo;
    @Autowired(name = "projectJson")
    String projectJson;

    /**
     * 快捷备注
     */
    private static final String[] QUICK_REMARKS = {"客户意向强烈，请尽快联系", "客户希望电话沟通", "客户希望到店面谈", "客户需要了解加盟费用"};

    /**
     * Matches exactly 11 digits starting with 1: 13812345678 passes, while a +86 prefix or spaces
     * inside the number fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private Context mContext;
    private Project project;
    /**
     * Holds the spinner's projects without the hint row, so spinner position p maps to
     * mProjectList.get(p - 1).
     */
    private ArrayList<Project> mProjectList = new ArrayList<>();
    /**
     * 下拉框选中的项目 id，-1 表示还没选
     */
    private int projectId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest);
        ButterKnife.bind(this);
        // Must come before the extras are read below; ButterKnife.bind comes first so that
        // tvBusinessName and business_promise exist when they are set.
        ARouter.getInstance().inject(this);
        initActionBar(this, "推荐客户");
        mContext = this;

        // Stays 0 when neither extra is present, in which case the project list is requested for
        // business 0.
        int businessId = 0;
        // projectJson takes priority over Business_info. It also preselects its project by setting
        // projectId, which setData later looks for in the loaded list.
        if (projectJson != null && !"".equals(projectJson)) {
            project = JSON.parseObject(projectJson, Project.class);
            businessId = project.business_id;
            projectId = project.id;
            tvBusinessName.setText(project.business_name);
            showPromise(project.promise);
        } else if (businessInfo != null && !"".equals(businessInfo)) {
            Business business = JSON.parseObject(businessInfo, Business.class);
            businessId = business.id;
            tvBusinessName.setText(business.title);
            // A Business offers no promise here, so the fallback text is shown.
            showPromise(null);
        }

        colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Picking position 2 sets projectId to mProjectList.get(1).id; picking the hint resets
            // it to -1, which saveGuest rejects.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // 第 0 项是提示文字
                projectId = position == 0 ? -1 : mProjectList.get(position - 1).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Set before the request; setData switches it to 11 once the list arrives.
        loadDataLayout.setStatus(10);
        addGuestPresenter.getProjectList(businessId);
    }

    private void showPromise(String promise) {
        // Null and empty both fall back to the notice text.
        if (promise != null && !"".equals(promise)) {
            business_promise.setText(promise);
        } else {
            business_promise.setText("商家暂未填写承诺");
        }
    }

    @OnClick({R.id.tv_quick_remarks, R.id.add_guest_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quick_remarks:
                // The picked phrase is appended with a full-width comma unless the field is blank.
                // For example, remarks "A" plus item 1 gives "A，" followed by that phrase. The
                // cursor then moves to the end.
                new AlertDialog.Builder(mContext).setTitle("快捷备注").setItems(QUICK_REMARKS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String remarks = addGuestRemarks.getText().toString().trim();
                        addGuestRemarks.setText("".equals(remarks) ? QUICK_REMARKS[which] : remarks + "，" + QUICK_REMARKS[which]);
                        addGuestRemarks.setSelection(addGuestRemarks.getText().length());
                    }
                }).show();
                break;
            case R.id.add_guest_submit:
                saveGuest();
                break;
        }
    }

    /**
     * 保存客户：依次检查姓名、电话和项目，只提示第一个错误
     */
    private void saveGuest() {
        String name = addGuestName.getText().toString().trim();
        String phone = addGuestPhone.getText().toString().trim();
        String remarks = addGuestRemarks.getText().toString().trim();
        // An empty errorInfo means the form passed; remarks may be empty and are not checked.
        String errorInfo = "";
        if ("".equals(name)) {
            errorInfo = "客户姓名不能为空";
        } else if (!PHONE.matcher(phone).matches()) {
            errorInfo = "请输入正确的手机号码";
        } else if (projectId == -1) {
            errorInfo = "请选择项目";
        }
        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, mContext);
        } else {
            // The loading indicator stays up until setResult dismisses ToastUtils.dialog.
            ToastUtils.showLoading("提交中...", mContext);
            addGuestPresenter.saveGuest(remarks, projectId, name, phone);
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // Builds the component from the app component and a module holding this activity, then
        // injects addGuestPresenter.
        DaggerAddGuestComponent.builder().aPPComponent(appComponent).addGuestActivityModule(new AddGuestActivityModule(this)).build().inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return addGuestPresenter;
    }

    /**
     * 商家的项目：填入下拉框，并选中打开时带来的项目
     */
    @Override
    public void setData(ArrayList<Project> list) {
        mProjectList.clear();
        mProjectList.addAll(list);
        String[] titles = new String[list.size()];
        // selected counts the hint row, so a match at list index i means spinner position i + 1,
        // and 0 means no match. Example: projectId 7 found at index 2 gives selection 3, and
        // projectId stays 7. An empty list leaves titles empty and selected at 0.
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).title;
            if (list.get(i).id == projectId) {
                selected = i + 1;
            }
        }
        colorSpinner.initializeStringValues(titles, "请选择项目");
        colorSpinner.setSelection(selected);
        // Recomputed here instead of relying on the spinner listener; an id that is missing from
        // the list drops projectId to -1.
        projectId = selected == 0 ? -1 : list.get(selected - 1).id;
        loadDataLayout.setStatus(11);
    }

    /**
     * 提交成功：确定后关闭页面
     */
    @Override
    public void setResult() {
        // Closes the ToastUtils dialog, if one is set, before the confirmation opens.
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                // confirm is ignored, so any way of closing the dialog through this listener
                // finishes the screen.
                AddGuestActivity.this.finish();
            }
        }).setTitle("提示").setContent("推荐成功，请等待商家接单").setPositiveButton("确定").show();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Only the layout status changes; msg is not shown.
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped so that the field no longer refers to the destroyed activity.
        mContext = null;
    }
}
