/*
 * Shows the user's balance and links to related screens. onCreate puts the DataLayout in status 10
 * and asks the presenter for the balance, and setMyBalance then shows the amount and keeps it in
 * old_money. The withdrawal button passes the shown amount on under request code 100. When that
 * screen returns, the withdrawn "money" extra is subtracted from old_money locally rather than
 * fetched again. Another button opens a confirm dialog that dials a service number read from
 * preferences.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBalanceComponent;
import com.belteto.injector.module.BalanceActivityModule;
import com.belteto.mvp.presenter.BalancePresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.BalanceView;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * 我的利润
 */
@Route(path = "/activity/balance")
public class BalanceActivity extends BaseActivity implements BalanceView {

    @Inject
    BalancePresenter balancePresenter;
    @BindView(R.id.balance_money)
    TextView balance_money;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    /**
     * Running balance as a string. A second withdrawal subtracts from the already reduced value:
     * 100 minus 30 gives 70, and then minus 20 gives 50.
     */
    private String old_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        initActionBar(this, "我的利润");
        loadDataLayout.setStatus(10);
        balancePresenter.getMyBalance();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerBalanceComponent
                .builder()
                .aPPComponent(appcomponent)
                .balanceActivityModule(new BalanceActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.mine_material, R.id.withdrawals_button, R.id.balance_withdrawals, R.id.balance_bill})
    void onClick(View v) {
        // Fallback route for an id no case matches; the switch covers all four ids listed in
        // @OnClick.
        String page = "/activity/empty";
        switch (v.getId()) {
            case R.id.mine_material://我的素材
                page = "/activity/minemateriallist";
                break;
            case R.id.withdrawals_button://提现
                page = "/activity/withdrawals";
                break;
            case R.id.balance_withdrawals://提现记录
                page = "/activity/withdrawalslist";
                break;
            case R.id.balance_bill://账单
                page = "/activity/bill";
                break;
        }
        // One Postcard is built for every target, and only the withdrawal route gets an extra and
        // a request code.
        Postcard postcard = ARouter.getInstance().build(page);
        if (v.getId() == R.id.withdrawals_button) {
            // Sends the currently shown text, which may already reflect a local subtraction.
            // Request code 100 is the one onActivityResult matches.
            postcard.withString("balance_money", balance_money.getText().toString()).navigation(this, 100);
        } else {
            postcard.navigation();
        }
    }

    @OnClick(R.id.balance_pay)
    void onclick(View view) {
        // The listener dismisses the dialog only on the confirm branch, after dialing.
        CommomDialog dialog = new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Reads the same "customer" key and default as the dialog text below, so the
                    // number dialed matches the one shown.
                    dial(PrefUtils.getString(BalanceActivity.this, "customer", "0000-0000000"));
                    dialog.dismiss();
                }
            }
        });

        dialog.setTitle("如何缴纳保证金").setContent("保证金缴纳，需要直接拨打服务电话：" + PrefUtils.getString(this, "customer", "0000-0000000") + ",再确认合作商可以缴纳时候，在进行缴纳，保证金在没有违背创客利益的时候，可随时支出，或增加，以标注其在创客中的可信程度，合作商可以将自己创客身份的获利直接转换为保证金，并且根据自身需求，增减其数额。").setPositiveButton("拨打").setNegativeButton("取消").show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. The extras must hold "money", or get(...).toString() throws.
        if (data != null && requestCode == 100) {
            // This needs setMyBalance to have stored old_money first, and "money" must parse as a
            // decimal number. For example, "50.5" minus "20" gives "30.5".
            old_money = new BigDecimal(old_money.trim()).subtract(new BigDecimal(data.getExtras().get("money").toString().trim())).toPlainString();
            // toPlainString keeps the shown amount out of exponent notation, so a value like 1E+2
            // shows as 100.
            balance_money.setText("" + old_money);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Only switches the layout status; the balance text keeps its last value.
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
    public void setMyBalance(ResponseState _mResponse) {
        // The raw response string is stored unparsed; it is parsed only when a withdrawal result
        // is subtracted.
        old_money = _mResponse.money;
        balance_money.setText(_mResponse.money);
        // Marks content as shown once the amount is on screen, replacing the status 10 set in
        // onCreate.
        loadDataLayout.setStatus(11);
    }
}
