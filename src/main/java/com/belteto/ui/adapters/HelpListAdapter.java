/*
 * Shows help articles in a list: each row displays the article title, and tapping it opens the
 * article through ARouter's common web-view route. The adapter is its own click listener:
 * bindDataToHolder tags each row with its Help item and onClick reads it back.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Help;

public class HelpListAdapter extends HFSingleTypeRecyAdapter<Help, HelpListAdapter.RecyViewHolder>
        implements View.OnClickListener {

    public Context mContext;

    public HelpListAdapter(int resId, Context _mContext) {
        super(resId);
        this.mContext = _mContext;
    }

    @Override
    public RecyViewHolder buildViewHolder(View itemView) {
        return new RecyViewHolder(itemView);
    }

    @Override
    public void bindDataToHolder(RecyViewHolder holder, Help help, int position) {
        holder.tv_title.setText(help.title);
        // The tag and the listener are set on the same view because onClick casts that view's tag
        // back to Help.
        holder.card_view.setTag(help);
        holder.card_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Help item = (Help) v.getTag();
        // The web-view URL is built by appending the item's id, and the title is passed alongside
        // it.
        ARouter.getInstance().build("/activity/commonwebview")
                .withString("webUrl", "https://help.example/index.php/Home/help/look/id/" + item.id)
                .withString("title", item.title)
                .navigation();
    }

    class RecyViewHolder extends BasicRecyViewHolder {
        private TextView tv_title;
        private LinearLayout card_view;

        RecyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            card_view = (LinearLayout) itemView.findViewById(R.id.card_view);
        }
    }
}
