/*
 * Opens the single conversation with the target from the intent extras, creating it when none
 * exists, and shows its whole history as "name：text" rows in a list. showMessages is the one
 * refresh path. onCreate calls it after registering for JMessage events, send calls it after
 * sending, and onEventMainThread calls it for events about this target. The registration in
 * onCreate is paired with the unregistration in onDestroy.
 */
package com.belteto.commonlibs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.belteto.commonlibs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with mTargetId: the conversation's messages, sending text, messages arriving
 * while it is open, and a call to the peer's phone (extra "phone") when there is one.
 */
public class ChatActivity extends AppCompatActivity {
    private String mTargetId;
    private Conversation mConversation;
    /**
     * Backing list of the adapter; showMessages refills it in place, so the adapter keeps the same
     * list object.
     */
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The target id, title, phone and app key all come from extras; a missing title falls back
        // to the id.
        mTargetId = getIntent().getStringExtra("mTargetId");
        String title = getIntent().getStringExtra("conv_title");
        final String phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? mTargetId : title);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View call = findViewById(R.id.tv_call);
        // Without a phone extra the call button is hidden; ACTION_DIAL only opens the dialer with
        // the number filled in.
        call.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(mAdapter);
        etMessage = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Reuse the stored conversation; otherwise create one for the target under the
        // mTargetAppKey extra.
        mConversation = JMessageClient.getSingleConversation(mTargetId);
        if (mConversation == null) {
            mConversation = Conversation.createSingleConversation(mTargetId, getIntent().getStringExtra("mTargetAppKey"));
        }
        JMessageClient.registerEventReceiver(this);
        showMessages();
    }

    private void send() {
        String text = etMessage.getText().toString().trim();
        // Input that is only whitespace sends nothing.
        if (text.isEmpty() || mConversation == null) {
            return;
        }
        JMessageClient.sendMessage(mConversation.createSendTextMessage(text));
        etMessage.setText("");
        showMessages();
    }

    private void showMessages() {
        // Rebuilt from the full message list on every refresh, so the cost grows with the history.
        mRows.clear();
        if (mConversation != null) {
            for (Message message : mConversation.getAllMessage()) {
                UserInfo from = message.getFromUser();
                // Nickname when set, otherwise the user name, giving rows such as "nick：hi".
                String name = TextUtils.isEmpty(from.getNickname()) ? from.getUserName() : from.getNickname();
                mRows.add(name + "：" + message.getContent().getText());
            }
            // All messages are now on screen, so the unread count goes back to zero.
            mConversation.resetUnreadCount();
        }
        // Runs even without a conversation, so the list then shows empty.
        mAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(MessageEvent event) {
        // Events for other conversations are ignored.
        if (mTargetId != null && mTargetId.equals(event.getMessage().getTargetID())) {
            showMessages();
        }
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
