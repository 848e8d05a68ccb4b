/*
 * Shows JMessage conversations in a RecyclerView. refreshData replaces the adapter's own copy of
 * the list, and onBindViewHolder fills a row from one conversation and stores that conversation in
 * the row's tag. The holder's click handler reads the tag back to build the ChatActivity intent,
 * so the tag is the only link between bind and click.
 */
package com.belteto.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.belteto.R;
import com.belteto.commonlibs.activity.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * JMessage conversations of the logged-in user: the peer's name, the latest message, its time and
 * the unread count. A tapped row opens ChatActivity with the same extras OpenPage puts.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationHolder> {
    /**
     * Final and owned here; refreshData clears and refills it, so the caller's list itself is not
     * kept.
     */
    private final List<Conversation> mItems = new ArrayList<>();
    private Activity mContext;

    public ConversationListAdapter(Activity context) {
        mContext = context;
    }

    /**
     * A null list makes addAll throw a NullPointerException after mItems has already been cleared.
     */
    public void refreshData(ArrayList<Conversation> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.conversation_list_item, parent, false);
        return new ConversationHolder(view);
    }

    @Override
    public void onBindViewHolder(ConversationHolder holder, int position) {
        Conversation conversation = mItems.get(position);
        holder.tv_title.setText(conversation.getTitle());
        Message latest = conversation.getLatestMessage();
        // A conversation with no latest message shows empty content and an empty date. Otherwise
        // the text comes from getContent().getText().
        holder.tv_content.setText(latest == null ? "" : latest.getContent().getText());
        // A new formatter is made on each bind. Date reads getCreateTime as epoch milliseconds,
        // and the pattern shows month-day and hour-minute with no year, in the China locale.
        holder.tv_date.setText(latest == null ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(latest.getCreateTime())));
        int unread = conversation.getUnReadMsgCnt();
        holder.tv_unread.setText(String.valueOf(unread));
        // The badge is hidden when the count is 0 and shown otherwise, with the count as its text.
        holder.tv_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // onClick reads back the tag set here, so a tap opens the conversation last bound to this
        // row.
        holder.itemView.setTag(conversation);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ConversationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title, tv_content, tv_date, tv_unread;

        /**
         * One listener is set once per holder; the row it acts on comes from the tag, not from a
         * captured position.
         */
        ConversationHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_unread = (TextView) itemView.findViewById(R.id.tv_unread);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Conversation conversation = (Conversation) v.getTag();
            UserInfo target = conversation.getTargetInfo();
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("mTargetId", conversation.getTargetId());
            intent.putExtra("mTargetAppKey", conversation.getTargetAppKey());
            intent.putExtra("conv_title", conversation.getTitle());
            // If the target info is missing, the "phone" extra is null; otherwise it is the user's
            // own "phone" extra value.
            intent.putExtra("phone", target == null ? null : target.getExtra("phone"));
            mContext.startActivity(intent);
        }
    }
}
