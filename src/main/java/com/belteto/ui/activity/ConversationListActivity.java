/*
 * Shows JMessageClient's chat conversations in a list and refreshes it when messages arrive.
 * onCreate copies the conversation list into conversationArrayList and hands it to
 * ConversationListAdapter. onEventMainThread rebuilds that same list for each non-group message
 * and scrolls to the top. The receiver registered in onCreate is removed in onDestroy.
 */
package com.belteto.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.ui.adapters.ConversationListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/conversationlist")
public class ConversationListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared copy of the conversations that the adapter is refreshed from; it is cleared and
     * refilled on each relevant message.
     */
    ArrayList<Conversation> conversationArrayList;
    private ConversationListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coversation_list);
        ButterKnife.bind(this);
        // Needed for onEventMainThread(MessageEvent) to receive chat events on the main thread.
        // onDestroy unregisters.
        JMessageClient.registerEventReceiver(this);
        initActionBar(this,"咨询商家");
        conversationArrayList = new ArrayList<>();
        // The list is copied only when non-null; otherwise the adapter gets an empty list.
        if (JMessageClient.getConversationList()!=null){
            conversationArrayList.addAll(JMessageClient.getConversationList());
        }
        adapter = new ConversationListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        adapter.refreshData(conversationArrayList);

        // getColor(int, Theme) exists from API 23, so older devices get no divider line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }

    }

    /**
     * No Dagger component is built for this screen.
     */
    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    /**
     * Group messages leave the list as it is. Any other message reloads the whole conversation
     * list, refreshes the adapter and scrolls smoothly to the first row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        if (msg.getTargetType() != ConversationType.group) {
            conversationArrayList.clear();
            conversationArrayList.addAll(JMessageClient.getConversationList());
            adapter.refreshData(conversationArrayList);
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    public void onEvent(OfflineMessageEvent event) {
        if (!("feedback_Android".equals(event.getConversation().getTargetId()))){}
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

}
