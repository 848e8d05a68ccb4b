/*
 * Lets a logged-in user pick training types in a grid and submit them. initData asks the presenter
 * for the list. setTrainTypeArrayList fills the grid with an adapter that tracks choices. The
 * submit button, bound to saveData, sends the chosen ids as one comma-separated string. setResult
 * shows a confirmation dialog. The ButterKnife binding made in initViews is released in
 * onDestroyView.
 */
package com.belteto.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.entity.TrainType;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerTrainComponent;
import com.belteto.injector.module.TrainFragmentModule;
import com.belteto.mvp.presenter.TrainPresenter;
import com.belteto.mvp.view.TrainView;
import com.belteto.ui.adapters.GridViewAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class TrainFragment extends BaseFragment implements TrainView {

    @BindView(R.id.gv_channel)
    GridView mGridView;
    private Unbinder unbinder;
    private int type = 0;

    @Inject
    TrainPresenter trainPresenter;
    /**
     * This is the same list the grid adapter was built from. saveData maps choice indexes back to
     * ids through it.
     */
    private ArrayList<TrainType> mTrainTypeArrayList;
    private GridViewAdapter mGridViewAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        DaggerTrainComponent.builder().aPPComponent(_appComponent)
                .trainFragmentModule(new TrainFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // The grid stays empty until setTrainTypeArrayList delivers the types.
        trainPresenter.getMaterialList();
    }


    @Override
    public void setResult(ResponseState _mResponseState) {
        new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("提示")
                .setContentFontSize(20)
                .setContent("恭喜您已经报名成功\n请耐心等待我们的通知")
                .setPositiveButton("知道了")
                .show();


    }

    @Override
    public void setTrainTypeArrayList(ArrayList<TrainType> trainTypeArrayList) {
        mTrainTypeArrayList = trainTypeArrayList;
        mGridViewAdapter = new GridViewAdapter(getContext(), trainTypeArrayList);
        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps the chosen state itself; this fragment only reads it back
                // through getChoseList in saveData.
                mGridViewAdapter.choiceState(position);
            }
        });
        // A transparent selector hides the grid's default pressed highlight, so only the adapter's
        // own choice state shows.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//去掉默认的点击选中背景
    }

    @OnClick(R.id.bt_submit)
    public void saveData(View view) {
        int userId = trainPresenter.getUserId(getActivity());
        ArrayList<String> stringArrayList = new ArrayList<>();
        // Before the types have arrived there is no adapter. An empty array then stands in, which
        // leaves join empty.
        boolean[] booleans = mGridViewAdapter == null ? new boolean[0] : mGridViewAdapter.getChoseList();
        for (int i = 0; i < booleans.length; i++) {
            // Index i of the choice array matches index i of mTrainTypeArrayList. For example,
            // choices [true, false, true] over ids 3, 5 and 8 give "3,8".
            if (booleans[i]) {
                stringArrayList.add(String.valueOf(mTrainTypeArrayList.get(i).id));
            }
        }
        String join = TextUtils.join(",", stringArrayList);

        // A user id of 0 gets the login prompt first, so a user who is not logged in never sees
        // the empty-choice error. Only a non-empty id list reaches saveTrainContent.
        if (userId == 0) {
            ToastUtils.showError("请先登录", getContext());
        } else if ("".equals(join)) {
            ToastUtils.showError("请选择培训的项目", getContext());
        } else {
            trainPresenter.saveTrainContent(join, "");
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mGridView and detaches the submit listener, so saveData can no longer
        // fire from this view.
        unbinder.unbind();
    }
}
