/*
 * Wires four rows of the messages layout to one click handler. Three open screens by ARouter path,
 * and the fourth looks up the service IM user by Constant.JIGUANG_kefu and opens a chat with the
 * user returned. It injects nothing, so initCustomerActivityComponent is empty.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.ui.Utils.OpenPage;

/**
 * 消息 tab: four entries, my reviews, chats with stores, system notices and the platform's online
 * customer service (an IM chat with the service account).
 */
public class NewsFragment extends BaseFragment {

    /**
     * Set in initViews and released in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * One handler for all four rows, dispatching on the view id.
     */
    @OnClick({R.id.ll_my_assess, R.id.ll_line_business, R.id.ll_system_message, R.id.ll_line_guest})
    public void clickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_my_assess:
                ARouter.getInstance().build("/activity/assesslist").navigation();
                break;
            case R.id.ll_line_business:
                ARouter.getInstance().build("/activity/conversationlist").navigation();
                break;
            case R.id.ll_system_message:
                ARouter.getInstance().build("/activity/systemmessage").navigation();
                break;
            case R.id.ll_line_guest:
                // The user lookup is asynchronous; the chat page opens from the callback with
                // whatever userInfo it returns.
                JMessageClient.getUserInfo(Constant.JIGUANG_kefu, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                        // Uses mActivity, which BaseFragment stored in onAttach.
                        OpenPage.openChatPage(mActivity, userInfo);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super so the clicked rows stop calling into this fragment.
        unbinder.unbind();
    }
}
