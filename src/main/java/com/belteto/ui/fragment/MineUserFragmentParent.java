/*
 * A list fragment hosted by MineUserActivity that shows guest rows in a pull-to-refresh ListView
 * with a DataLayout status overlay, using an adapter and presenter taken from the activity.
 * initViews binds the views; setDefault must run after it, pick one of four adapters by
 * fragmentPage, and wire row child clicks to presenter calls, confirm dialogs, routing or popups.
 * The refresh and load-more callbacks set the mode flags plus lastId and page, then getData sends
 * them to the presenter. setData reads the same flags to replace or append rows, move the cursor
 * and set the overlay status. The payment popup derives a remainder from two typed amounts and
 * passes all three through checkData to the presenter.
 */
package com.belteto.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.MineUserPresenter;
import com.belteto.ui.activity.MineUserActivity;
import com.belteto.ui.adapters.MineUserAdapter;

import java.util.ArrayList;

public class MineUserFragmentParent extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Unbinder unbinder;            //初始化 Unbinder 对象
    public View mRootView;                //总的布局View

    @BindView(R.id.rl_gridview_refresh)
    BGARefreshLayout mRefreshLayout;      //刷新控件

    @BindView(R.id.lv_gridview_data)
    ListView mDataGv;        //数据列表视图

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * Neither is created here: both come from the hosting MineUserActivity in setDefault, and
     * getData can also fetch the presenter lazily.
     */
    MineUserAdapter mineUserAdapter;
    MineUserPresenter mineUserPresenter;

    /**
     * Holds the most recently opened popup; each openPopWindow replaces it, and the popup
     * listeners and closePopWindow act on whatever it holds at that moment.
     */
    private PopupWindow pop;
    /**
     * Paging cursor sent with every request. setDefault overwrites it, refresh and _reload reset
     * it to 0, and setData increments it only after a load-more that returned rows.
     */
    private int page = 2;
    /**
     * Set to the id of the first row after an initial or refresh load, reset to -1 on refresh or
     * _reload, and kept unchanged across load-more requests.
     */
    private int lastId;
    /**
     * state and fragmentPage are passed unchanged to the presenter; fragmentPage also chooses the
     * adapter and is passed to every adapter setData/addMoreDatas call.
     */
    private int state;
    private int fragmentPage;

    /**
     * Read from preferences in initViews, with an empty default, and shown by the tips dialog in
     * the payment popup.
     */
    private String paymentTips;

    /**
     * setData tests onceInit first, then isRefresh, then isLoadMore, so onceInit wins whenever
     * more than one of these flags is true.
     */
    private Boolean onceInit = true;
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;

    /**
     * Holds a copy of the last non-empty list; an empty or null list leaves the previous contents
     * in place.
     */
    private ArrayList<Guest> guestArrayList;

    public static MineUserFragmentParent getInstance() {
        return new MineUserFragmentParent();
    }

    /**
     * Returns to the first-load state so the next setData replaces the adapter data; it does not
     * start a request itself.
     */
    protected void _reload() {
        isRefresh = false;
        onceInit = true;
        isLoadMore = false;
        lastId = -1;
        page = 0;
    }

    /**
     * Requires initViews to have bound the views and the host to be a MineUserActivity, because
     * the cast on getActivity() would otherwise fail. Status 10 is the same status the reload
     * listener sets before it fetches.
     */
    protected void setDefault(int state, int lastId, int pages, int fragmentPage) {
        loadDataLayout.setStatus(10);
        this.state = state;
        this.lastId = lastId;
        this.page = pages;
        this.fragmentPage = fragmentPage;
        MineUserActivity mineUserActivity = (MineUserActivity) getActivity();
        mineUserPresenter = mineUserActivity.getMineUserPresenter();
        // Only values 1 to 4 select an adapter; any other value leaves mineUserAdapter as it was.
        switch (fragmentPage) {
            case 1:
                mineUserAdapter = mineUserActivity.getMineUserAdapter_1();

                break;
            case 2:
                mineUserAdapter = mineUserActivity.getMineUserAdapter_2();
                break;
            case 3:
                mineUserAdapter = mineUserActivity.getMineUserAdapter_3();
                break;
            case 4:
                mineUserAdapter = mineUserActivity.getMineUserAdapter_4();
                break;

        }

        // Routes pull-down to onBGARefreshLayoutBeginRefreshing and the load-more footer to
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        // One listener serves every clickable child view in the rows, and the child's view id
        // chooses the action.
        mineUserAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // position indexes the rows the adapter shows, load-more pages included.
                Guest guest = mineUserAdapter.getItem(position);
                switch (childView.getId()) {
                    case R.id.is_ok:
                        // The view's tag selects the action: 1 submits state 3 at once, 2 starts a
                        // payment, and any other value does nothing. The cast unboxes the tag to
                        // an int.
                        int childTag = (int) childView.getTag();
                        if (childTag == 1) {
                            ToastUtils.showLoading("提交中...", getContext());
                            mineUserPresenter.saveUserState(guest.id, 3, null, 1);
                        } else if (childTag == 2) {
                            // When material_flag is 1, the payment is confirmed in a dialog and
                            // sent directly; for any other flag value, the popup with amount
                            // fields opens (flag 1).
                            if (guest.material_flag == 1) {
                                new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            ToastUtils.showLoading("提交中...", getContext());
                                            // The commission is saved with the amount arguments as
                                            // 0, target 2, and the guest's material fields passed
                                            // through; the dialog closes only on confirm.
                                            mineUserPresenter.saveCommission(guest.admin_id, 0, guest.id, 0, 0, guest.user_number, 2, guest.material_flag, guest.material_id, guest.material_number);
                                            dialog.dismiss();
                                        }
                                    }
                                })
                                        .setTitle("提示")
                                        .setContent("是否支付用户" + guest.material_number + guest.material_unit + guest.material_title + "?")
                                        .setPositiveButton("确定")
                                        .setNegativeButton("取消")
                                        .show();
                            } else {
                                openPopWindow(childView, guest, 2, 1);
                            }
                        }
                        break;
                    case R.id.ll_close://关闭订单
                        // Flag 0 opens the close-order popup. The target 2 argument is not used on
                        // this path, because closeCommission does not take it.
                        openPopWindow(childView, guest, 2, 0);
                        break;
                    case R.id.iv_project_icon://进入商品详情
                    case R.id.tv_item_normal_title:
                        // Copies the guest's project fields into a Project so the goods-info route
                        // can receive it as one JSON string. Integer.parseInt throws
                        // NumberFormatException if guest.business is not a decimal integer string.
                        Project projectModel = new Project();
                        projectModel.id = guest.project_id;
                        projectModel.title = guest.title;
                        projectModel.business_gift = guest.business_gift;
                        projectModel.business_subsidy = guest.business_subsidy;
                        projectModel.business_conditions = guest.business_conditions;
                        projectModel.reference_price_flag = guest.project_reference_price_flag;
                        projectModel.subsidy = guest.project_subsidy;
                        projectModel.income = guest.project_income;
                        projectModel.reference_price = guest.project_reference_price;
                        projectModel.minimum = guest.project_minimum;
                        projectModel.describe = guest.project_describe;
                        projectModel.isshow = guest.isshow;
                        projectModel.business_phone = guest.business_phone;
                        projectModel.business_name = guest.business_title;
                        projectModel.business_id = Integer.parseInt(guest.business);
                        projectModel.agent = guest.agent;
                        projectModel.agent_type = guest.agent_type;
                        projectModel.promise = guest.promise;
                        projectModel.material_flag = guest.material_flag;
                        projectModel.material_number = guest.material_number;
                        projectModel.material_title = guest.material_title;
                        projectModel.material_unit = guest.material_unit;
                        // The receiving screen reads the object from the "projectJson" string
                        // extra.
                        ARouter.getInstance().build("/activity/goodsinfo").withString("projectJson", JSON.toJSONString(projectModel)).navigation();
                        break;

                    // Both call actions ask for confirmation first: this one dials guest.phone,
                    // and the admin action dials guest.account.
                    case R.id.user_info://给客户打电话
                        new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dial(guest.phone);
                                    dialog.dismiss();
                                }
                            }
                        })
                                .setTitle("提示")
                                .setContent("是否给客户【" + guest.name + "】打电话")
                                .setPositiveButton("确定")
                                .setNegativeButton("取消")
                                .show();
                        break;
                    case R.id.admin_info://给创客打电话
                        new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dial(guest.account);
                                    dialog.dismiss();
                                }
                            }
                        })
                                .setTitle("提示")
                                .setContent("是否给创客【" + guest.real_name + "】打电话")
                                .setPositiveButton("确定")
                                .setNegativeButton("取消")
                                .show();
                        break;
                }
            }
        });
        // The true argument turns on the load-more footer, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        // The adapter is attached only after its click listener and the refresh holder are set up.
        mDataGv.setAdapter(mineUserAdapter);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        lastId = -1;
        page = 0;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        getData();
        return true;
    }

    /**
     * Fetches the presenter from the activity if setDefault has not yet set it, for example when
     * the reload listener fires first.
     */
    public void getData() {
        if (mineUserPresenter == null) {
            MineUserActivity mineUserActivity = (MineUserActivity) getActivity();
            mineUserPresenter = mineUserActivity.getMineUserPresenter();
        }
        mineUserPresenter.byBusinessIdGetGuest(state, lastId, page, fragmentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound view fields through the generated binding, so nothing may touch
        // them after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; BaseFragment receives it
        // as the return value.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // A retry from the overlay shows status 10 and sets onceInit, so the next setData replaces
        // the rows the same way a first load does.
        loadDataLayout.setOnReloadListener(new DataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(10);
                onceInit = true;
                getData();
            }
        });
        guestArrayList = new ArrayList<>();
        paymentTips = PrefUtils.getString(getContext(), "payment_tips", "");
        return mRootView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_user_grounding;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {

    }

    /**
     * Applies a returned list according to the current mode. Example: on first load, [id 7, id 5]
     * sets the adapter, sets lastId to 7 and shows status 11. A later load-more with 3 rows
     * appends them and moves page from 0 to 1. An empty load-more only ends the footer, so page
     * stays the same.
     */
    public void setData(ArrayList<Guest> mGuestList) {
        if (mGuestList != null && mGuestList.size() > 0) {
            guestArrayList.clear();
            guestArrayList.addAll(mGuestList);
        }
        // Stops the final status 11 from overwriting the status 12 that an empty first or refresh
        // load sets.
        Boolean empty = false;
        if (onceInit) {
            onceInit = false;
            mineUserAdapter.setData(mGuestList, fragmentPage);
            if (mGuestList != null && mGuestList.size() == 0) {
                empty = true;
                loadDataLayout.setStatus(12);
            } else {
                // The newest row's id becomes lastId for the following requests.
                lastId = mGuestList.get(0).id;
            }
        } else if (isRefresh) {
            if (mGuestList != null && mGuestList.size() == 0) {
                mineUserAdapter.setData(mGuestList, fragmentPage);
                mRefreshLayout.endRefreshing();
                empty = true;
                loadDataLayout.setStatus(12);
            } else {
                mineUserAdapter.setData(mGuestList, fragmentPage);
                lastId = mGuestList.get(0).id;
                mRefreshLayout.endRefreshing();
            }
        } else if (isLoadMore) {
            if (mGuestList != null && mGuestList.size() == 0) {
                mRefreshLayout.endLoadingMore();
            } else {
                // Rows are appended rather than replaced, and page advances only here, so a
                // load-more that returns nothing asks for the same page again next time.
                mineUserAdapter.addMoreDatas(mGuestList, fragmentPage);
                mRefreshLayout.endLoadingMore();
                page++;
            }
        }
        // Status 11 is also set when none of the three mode flags is true; in that case the list
        // is only copied into guestArrayList.
        if (!empty) {
            loadDataLayout.setStatus(11);
        }
    }

    /**
     * 打开 我的创客结算
     *
     * @param v
     */
    private void openPopWindow(View v, Guest mGuest, int mTarget, int flag) {
        //pop的布局
        int layout = 0;

        // 创建popupWindow
        if (flag == 0) {
            // Flag 0 uses the close-order layout and flag 1 uses the payment layout.
            layout = R.layout.item_popupwindows_user_close;
        } else if (flag == 1) {
            layout = R.layout.item_popupwindows_user;
        }
        View view = getActivity().getLayoutInflater().inflate(layout, null);
        // A new PopupWindow is built on every call and replaces the pop field; the old instance is
        // not dismissed here.
        pop = new PopupWindow(view);
        // The popup fills the screen; with a transparent background, focus and outside-touch
        // enabled, touching outside dismisses it.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 需要设置一下此参数，点击外边可消失
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

        // 设置此参数获得焦点，否则无法点击
        pop.setFocusable(true);
        //设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);

        pop.setContentView(view);

        // The chosen helper shows the popup and wires its buttons.
        if (flag == 0) {
            closeCommission(v, view, mGuest);
        } else if (flag == 1) {
            saveCommission(v, view, mGuest, mTarget);
        }
    }

    /**
     * 关闭订单
     *
     * @param child
     * @param view
     * @param mGuest
     */
    private void closeCommission(View child, View view, Guest mGuest) {
        // The popup is shown first, and its views are then looked up in the inflated layout passed
        // in as view.
        pop.showAtLocation(child, Gravity.CENTER_VERTICAL, 0, 0);
        ImageView dustbin = view.findViewById(R.id.dustbin);
        Button closeUser = view.findViewById(R.id.closeUser);
        TextView userNumber = view.findViewById(R.id.user_number);
        userNumber.setText("订单编号：" + mGuest.user_number);
        dustbin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        closeUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is read when the button is clicked. Only a completely empty string is
                // rejected, because the value is not trimmed; on rejection the popup stays open
                // behind the dialog.
                String closeInfo = ((EditText) view.findViewById(R.id.close_info)).getText().toString();
                if ("".equals(closeInfo)) {
                    new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    })
                            .setTitle("提示")
                            .setContent("订单关闭原因不能为空")
                            .setPositiveButton("确定")
                            .show();
                } else {
                    pop.dismiss();
                    ToastUtils.showLoading("保存中...", getContext());
                    // The order moves to state 9 with the typed reason; the popup is dismissed and
                    // the loading indicator shown before the call.
                    mineUserPresenter.saveUserState(mGuest.id, 9, closeInfo, 3);
                }

            }
        });
    }

    /**
     * 保存 我的创客结算
     *
     * @param child
     * @param view
     * @param mGuest
     */
    private void saveCommission(View child, View view, Guest mGuest, int mTarget) {

        LinearLayout llPopup = view.findViewById(R.id.ll_popup);
        // The slide-in animation starts on the inner panel before the popup is shown.
        llPopup.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_translate_in));


        pop.showAtLocation(child, Gravity.CENTER_VERTICAL, 0, 0);

        EditText chuangke_lirun = view.findViewById(R.id.chuangke_lirun);         //创客利润
        TextView qita_lirun = view.findViewById(R.id.qita_lirun);                     //利润
        EditText jianyi_chuangke_lirun = view.findViewById(R.id.jianyi_chuangke_lirun);     //优惠
        Button payment = view.findViewById(R.id.payment);

        ImageView close = view.findViewById(R.id.iv_close);//close popwindow
        TextView projectAgent = view.findViewById(R.id.tv_project_agent);
        TextView user_number = view.findViewById(R.id.user_number);
        user_number.setText("订单编号:" + mGuest.user_number);
        // The agent label is only overwritten when guest.agent is non-null and non-empty;
        // otherwise the layout's own text stays.
        if (mGuest.agent != null && !"".equals(mGuest.agent)) {
            projectAgent.setText("" + mGuest.agent);
        }


        //切换软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard when the popup opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        //我的创客poptext监听
        chuangke_lirun.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // remainder = profit − discount. Example: profit "100" with discount "30" shows
                // 70.0 and enables payment. Profit "20" with discount "30" shows an error toast,
                // sets 0 and disables payment. An empty or unparsable field in either input also
                // gives 0 and disables payment.
                try {
                if (s != null && !"".equals(s.toString().trim())) {
                    // The edited field's new value comes from s, while the other field is read
                    // from its EditText.
                    float ss = Float.parseFloat(s.toString());
                    String jianyiStr = jianyi_chuangke_lirun.getText().toString();
                    if (!"".equals(jianyiStr)) {
                        float jianyiFl = Float.parseFloat(jianyi_chuangke_lirun.getText().toString());
                        if (ss - jianyiFl >= 0) {
                            qita_lirun.setText("" + (ss - jianyiFl));
                            payment.setEnabled(true);
                            payment.setBackgroundColor(getResources().getColor(R.color.blue_03A9F4));
                        } else {
                            ToastUtils.showError("剩余利润用作创客绩效奖励不能小于0", getContext());
                            payment.setEnabled(false);
                            payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                            qita_lirun.setText("0");
                        }
                    } else {
                        qita_lirun.setText("0");
                        payment.setEnabled(false);
                        payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                    }

                } else {
                    qita_lirun.setText("0");
                    payment.setEnabled(false);
                    payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                }
                } catch (NumberFormatException e) {
                    qita_lirun.setText("0");
                    payment.setEnabled(false);
                    payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //优惠poptext监听
        jianyi_chuangke_lirun.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This mirrors the profit watcher with the roles swapped: here s is the discount
                // and the profit is read from chuangke_lirun, so editing either field recomputes
                // the same remainder.
                try {
                if (s != null && !"".equals(s.toString().trim())) {
                    float ss = Float.parseFloat(s.toString());
                    String chuangkeStr = chuangke_lirun.getText().toString();
                    if (!"".equals(chuangkeStr)) {
                        float chuangkeFl = Float.parseFloat(chuangke_lirun.getText().toString());
                        if (chuangkeFl - ss >= 0) {
                            qita_lirun.setText("" + (chuangkeFl - ss));
                            payment.setEnabled(true);
                            payment.setBackgroundColor(getResources().getColor(R.color.blue_03A9F4));
                        } else {
                            ToastUtils.showError("剩余利润用作创客绩效奖励不能小于0", getContext());
                            qita_lirun.setText("0");
                            payment.setEnabled(false);
                            payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                        }
                    } else {
                        qita_lirun.setText("0");
                        payment.setEnabled(false);
                        payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                    }
                } else {
                    qita_lirun.setText("0");
                    payment.setEnabled(false);
                    payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                }
                } catch (NumberFormatException e) {
                    qita_lirun.setText("0");
                    payment.setEnabled(false);
                    payment.setBackgroundColor(getResources().getColor(R.color.grey_400));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //提交支付
        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each of the three fields becomes a float, and an empty field counts as 0. The
                // remainder text, such as "70.0", is parsed back from the label the watchers set.
                float float_chuangke_lirun;
                String string_chuangke_lirun = chuangke_lirun.getText().toString().trim();
                if ("".equals(string_chuangke_lirun)) {
                    float_chuangke_lirun = 0f;
                } else {
                    float_chuangke_lirun = Float.parseFloat(string_chuangke_lirun);
                }
                float float_jianyi_chuangke_lirun;
                String string_jianyi_chuangke_lirun = jianyi_chuangke_lirun.getText().toString().trim();
                if ("".equals(string_jianyi_chuangke_lirun)) {
                    float_jianyi_chuangke_lirun = 0f;
                } else {
                    float_jianyi_chuangke_lirun = Float.parseFloat(string_jianyi_chuangke_lirun);
                }
                float float_qita_lirun;
                String string_qita_lirun = qita_lirun.getText().toString().trim();
                if ("".equals(string_qita_lirun)) {
                    float_qita_lirun = 0f;
                } else {
                    float_qita_lirun = Float.parseFloat(string_qita_lirun);
                }
                // The popup is dismissed and the loading indicator shown before validation runs,
                // so a failed check happens with the popup already closed.
                pop.dismiss();
                ToastUtils.showLoading("保存中...", getContext());
                // The profit value is passed both as count and as chuangkeLirun, so a profit of 0
                // or less fails the first check in checkData.
                checkData(float_chuangke_lirun, float_chuangke_lirun, float_jianyi_chuangke_lirun, mGuest.id, mGuest.admin_id, float_qita_lirun, mGuest.user_number, mTarget);
            }
        });

        /*提示说明*/
        view.findViewById(R.id.tv_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                })
                        .setTitle("提示说明")
                        .setContent(paymentTips)
                        .setPositiveButton("知道了")
                        .show();
            }
        });
    }

    /**
     * 关闭弹窗
     */
    public void closePopWindow() {
        // pop is null until the first popup has been opened, and dismiss is called only while it
        // is showing.
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
            }
        }
    }

    /**
     * 营业输入检测
     *
     * @param count               营业额
     * @param chuangkeLirun       我的创客利润
     * @param jianyiChuangkeLirun 优惠
     * @param otherIncome         剩余利润
     */
    private void checkData(float count, float chuangkeLirun, float jianyiChuangkeLirun, int product, int user, float otherIncome, String user_number, int mTarget) {

        // An empty errorInfo means the input passed. A count of 0 or less is reported before
        // profit, and only the first failing check sets the message.
        String errorInfo = "";
        if (count <= 0) {
            errorInfo = "请输入营业总额";
        } else if (chuangkeLirun <= 0) {
            errorInfo = "请输入利润";
        }

        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, getContext());
            // After the error toast, ToastUtils.dialog is dismissed when one exists.
            if (ToastUtils.dialog != null) {
                ToastUtils.dialog.dismiss();
            }
        } else {
            // The presenter takes the arguments in a different order from this method: profit,
            // admin id (user), discount, guest id (product), count, remainder, order number and
            // target.
            mineUserPresenter.findMyBusinessInfo(chuangkeLirun, user, jianyiChuangkeLirun, product, count, otherIncome, user_number, mTarget);
        }
    }
}
