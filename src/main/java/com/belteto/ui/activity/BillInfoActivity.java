/*
 * Shows one bill's detail. onCreate binds the views, reads billId and type from the intent, sets
 * the DataLayout to status 10 and asks the presenter for the bill. Answers come through the
 * BillInfoView callbacks: setData fills the block chosen by type and then sets status 11, while
 * showEmptyMsg and showErrorMsg set 12 and 13. setData also keeps the bill, which onClick later
 * reads to open the linked project, and the presenter itself comes from the Dagger component built
 * in initCustomerActivityComponent.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Bill;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBillInfoComponent;
import com.belteto.injector.module.BillInfoActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.BillInfoPresenter;
import com.belteto.mvp.view.BillInfoView;
import com.ganxin.library.DataLayout;

import javax.inject.Inject;

/**
 * 账单详情。The bill row passes billId and its type (1 profit, 2 user, 3 bond, 4 withdrawals);
 * each type has its own block (ll_1..ll_4) and only that one is shown. The project of a profit or
 * user bill opens the project page.
 */
@Route(path = "/activity/billinfo")
public class BillInfoActivity extends BaseActivity implements BillInfoView {

    /**
     * Filled only by the Dagger inject in initCustomerActivityComponent; onCreate calls the
     * presenter, so that injection must have happened by then.
     */
    @Inject
    BillInfoPresenter billInfoPresenter;

    /**
     * billId and type start at 0 and stay at 0 if the intent lacks the extras; a type of 0 matches
     * no case in setData.
     */
    @Autowired(name = "billId")
    int billId;
    @Autowired(name = "type")
    int type;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    //创客利润收入
    @BindView(R.id.tv_money_ll_1)
    TextView tv_money_ll_1;
    @BindView(R.id.tv_profit_money)
    TextView tv_profit_money;
    @BindView(R.id.tv_profit_other_money)
    TextView tv_profit_other_money;
    @BindView(R.id.tv_project_ll_1)
    TextView tv_project_ll_1;
    @BindView(R.id.tv_date_ll_1)
    TextView tv_date_ll_1;
    //创客利润支出
    @BindView(R.id.tv_money_ll_2)
    TextView tv_money_ll_2;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_data_ll_2)
    TextView tv_data_ll_2;
    //充缴保证金
    @BindView(R.id.tv_money_ll_3)
    TextView tv_money_ll_3;
    @BindView(R.id.tv_data_ll_3)
    TextView tv_data_ll_3;
    //自助提现
    @BindView(R.id.tv_money_ll_4)
    TextView tv_money_ll_4;
    @BindView(R.id.tv_poundage)
    TextView tv_poundage;
    @BindView(R.id.tv_date_ll_4)
    TextView tv_date_ll_4;
    @BindView(R.id.tv_end_date_ll_4)
    TextView tv_end_date_ll_4;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.ll_end_date)
    LinearLayout ll_end_date;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * Null until setData runs; onClick checks for that, so a tap before the bill arrives does
     * nothing.
     */
    private Bill mBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);
        ButterKnife.bind(this);
        // Must run before getBillInfo below, because it copies the billId and type extras into the
        // fields, which are otherwise still 0.
        ARouter.getInstance().inject(this);
        initActionBar(this, "账单详情");
        loadDataLayout.setStatus(10);
        billInfoPresenter.getBillInfo(billId, type);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerBillInfoComponent.builder()
                .aPPComponent(appcomponent)
                .billInfoActivityModule(new BillInfoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return billInfoPresenter;
    }

    /**
     * 查看账单对应的项目
     */
    @OnClick({R.id.tv_project_ll_1, R.id.tv_project})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_project_ll_1:
            case R.id.tv_project:
                // A project_id of 0 counts as no linked project, and the tap is ignored.
                if (mBill != null && mBill.project_id != 0) {
                    // Only id and title are filled, and the project page gets this partial object
                    // as JSON in projectJson.
                    Project project = new Project();
                    project.id = mBill.project_id;
                    project.title = mBill.project_title;
                    ARouter.getInstance().build("/activity/goodsinfo").withString("projectJson", JSON.toJSONString(project)).navigation();
                }
                break;
        }
    }

    @Override
    public void setData(Bill bill) {
        mBill = bill;
        // One block is made visible per call; with an unknown type none is, yet the layout still
        // moves to status 11.
        switch (type) {
            case 1://创客利润收入
                ll_1.setVisibility(View.VISIBLE);
                // The sign is added as text, so money 120.5 shows as +120.5; types 2 and 4 put a
                // minus in front instead.
                tv_money_ll_1.setText("+" + bill.money);
                tv_profit_money.setText("创客利润：" + bill.project_income);
                tv_profit_other_money.setText("其他收入：" + bill.project_subsidy);
                tv_project_ll_1.setText(bill.project_title);
                tv_date_ll_1.setText(bill.format_date);
                break;
            case 2://创客利润支出
                ll_2.setVisibility(View.VISIBLE);
                tv_money_ll_2.setText("-" + bill.money);
                tv_user_name.setText(bill.real_name);
                tv_project.setText(bill.project_title);
                tv_data_ll_2.setText(bill.format_date);
                break;
            case 3://充缴保证金
                ll_3.setVisibility(View.VISIBLE);
                tv_money_ll_3.setText("+" + bill.money);
                tv_data_ll_3.setText(bill.format_date);
                break;
            case 4://自助提现
                ll_4.setVisibility(View.VISIBLE);
                tv_money_ll_4.setText("-" + bill.money);
                // Withdrawals carry no fee: Bill has no fee field.
                tv_poundage.setText("0.00");
                tv_date_ll_4.setText(bill.format_date);
                // account is the card the money goes to; only its last four digits are shown.
                if (null != bill.account && bill.account.length() >= 4) {
                    // For account 123456 this takes 3456 and shows 尾号3456 followed by 储蓄卡; a null
                    // account or one shorter than four characters shows ****.
                    tv_bank_card.setText("尾号" + bill.account.substring(bill.account.length() - 4) + "  储蓄卡");
                } else {
                    tv_bank_card.setText("****");
                }
                // State 0 is still being paid out; anything else is done and has its end date.
                if (bill.state == 0) {
                    tv_state.setText("处理中");
                    // Visibility is set in both branches, so the end-date row always matches the
                    // state of the bill just shown.
                    ll_end_date.setVisibility(View.GONE);
                } else {
                    tv_state.setText("成功");
                    tv_end_date_ll_4.setText(bill.format_end_date);
                    ll_end_date.setVisibility(View.VISIBLE);
                }
                break;
        }
        loadDataLayout.setStatus(11);
    }

    /**
     * No dialog: the only progress shown on this page is the DataLayout status set in onCreate.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Any error replaces the page with DataLayout status 13, and msg itself is not shown.
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }
}
