/*
 * Shows the user's deposit balance and offers three actions: call support to top up, open the
 * recharge list, or open the profit list. onCreate binds views and asks the injected
 * MyEnsurePresenter for the business info, and the presenter hands the result back through
 * setData, which writes the balance. The other view callbacks do nothing.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMyEnsureComponent;
import com.belteto.injector.module.MyEnsureActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MyEnsurePresenter;
import com.belteto.mvp.view.MyEnsureView;

import javax.inject.Inject;

@Route(path = "/activity/myensure")
public class MyEnsureActivity extends BaseActivity implements MyEnsureView {

    @Inject
    MyEnsurePresenter myEnsurePresenter;

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.balance_money)
    TextView balance_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_ensure);
        ButterKnife.bind(this);
        initActionBar(this, "创客保证金");
        // Called after ButterKnife.bind, so balance_money is set when setData arrives. The
        // presenter must already be injected here through initCustomerActivityComponent.
        myEnsurePresenter.findMyBusinessInfo();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the component with the app component and a module wrapping this activity, then
        // injects myEnsurePresenter.
        DaggerMyEnsureComponent.builder().aPPComponent(appcomponent).myEnsureActivityModule(new MyEnsureActivityModule(this)).build().inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return myEnsurePresenter;
    }

    /**
     * ButterKnife routes clicks on these three views here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.chongzhi, R.id.chognzhiliebiao, R.id.fenrunliebiao})
    public void onClick(View v) {
    switch (v.getId()) {
        case R.id.chongzhi:
            // Support number from the "customer" preference, with a fallback when nothing is
            // stored; it is shown in the dialog text and dialed on confirm.
            final String telPhone = PrefUtils.getString(this, "customer", "0000-0000000");
            new CommomDialog(MyEnsureActivity.this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        dial(telPhone);
                    }
                }
            }).setTitle("温馨提示").setContent("尊敬的用户您好,线上充值正在完善中，充值请联系官方客服" + telPhone + "。由此给您带来的不便敬请谅解，谢谢。").setPositiveButton("拨打电话充值").setNegativeButton("知道了").show();

            break;
        case R.id.chognzhiliebiao:
            // Opens the screen registered under this ARouter path; the next case does the same for
            // another path.
            ARouter.getInstance().build("/activity/rechargelist").navigation();
            break;
        case R.id.fenrunliebiao:
            ARouter.getInstance().build("/activity/profitlist").navigation();
            break;
    }
    }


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

    /**
     * Concatenating with an empty string turns the money value into its text form for the
     * TextView.
     */
    @Override
    public void setData(Business _mBusiness) {
        balance_money.setText("" + _mBusiness.money);
    }
}
