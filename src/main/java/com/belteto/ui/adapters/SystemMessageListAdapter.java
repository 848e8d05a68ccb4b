/*
 * Binds system Message items into rows of a single-type header/footer RecyclerView adapter and
 * opens each message in a web view screen when its card is tapped. The base adapter inflates rows
 * from the layout id passed to the constructor, and buildViewHolder looks up the row's views once.
 * bindDataToHolder fills those views and tags the card with its message. The adapter itself is the
 * one click listener shared by every card, so onClick relies on that tag to know which message was
 * chosen.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.utils.ImageUtils;

public class SystemMessageListAdapter extends HFSingleTypeRecyAdapter<Message, SystemMessageListAdapter.RecyViewHolder>
        implements View.OnClickListener {
    public Context mContext;

    public SystemMessageListAdapter(int _layoutResId, Context _mContext) {
        super(_layoutResId);
        mContext = _mContext;
    }

    @Override
    public RecyViewHolder buildViewHolder(View itemView) {
        return new RecyViewHolder(itemView);
    }

    @Override
    public void bindDataToHolder(RecyViewHolder holder, Message orderItem, int position) {
        // The cover path is appended to a fixed base address, and ImageUtils loads it into the
        // cover view with sizes 200 and 300.
        Uri uri = Uri.parse("https://server.example/" + orderItem.cover);
        ImageUtils.load(mContext, uri, holder.iv_cover,200,300);
        holder.tv_title.setText(orderItem.title);
        holder.tv_date.setText(orderItem.format_date);
        holder.card_view.setTag(orderItem);
        holder.card_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag set in bindDataToHolder identifies the message; its id goes at the end of the
        // message page URL and its title becomes the screen title.
        Message item = (Message) v.getTag();
        ARouter.getInstance().build("/activity/commonwebview")
                .withString("webUrl", "https://server.example/index.php/Home/message/index/id/" + item.id)
                .withString("title", item.title).navigation();
    }


    class RecyViewHolder extends BasicRecyViewHolder {
        private TextView tv_date, tv_title;
        private ImageView iv_cover;
        private LinearLayout card_view;

        RecyViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            card_view = (LinearLayout) itemView.findViewById(R.id.card_view);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);

        }


    }
}
