/*
 * Turns a list of project comments into ListView rows. setListItems copies the given list into the
 * adapter's own list. getView reuses rows through a tag holder, masks the commenter's name, picks
 * the date text, parses the star string and loads the avatar.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.widget.StarBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 项目全部评论的 Adapter：每行显示评论人头像、打码后的名字（同商品详情：两个字留首字加 *，其余首字加 **）、
 * 日期、星级和评论内容。
 */
public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Owned by the adapter; setListItems copies into it, so later changes to the caller's list
     * don't show until the next call.
     */
    private List<ProjectComment> listItems = new ArrayList<>();

    @Inject
    public CommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 换成新的评论列表并刷新；null 当作空列表。
     */
    public void setListItems(ArrayList<ProjectComment> list) {
        listItems.clear();
        if (list != null) {
            listItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public ProjectComment getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView holder;
        // The first use of a row inflates it and stores a holder in its tag; recycled rows reuse
        // that holder and skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_comment, parent, false);
            holder = new ListItemView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }
        ProjectComment comment = listItems.get(position);
        // Masking examples: "AB" becomes "A*" and "ABC" becomes "A**". "A" also becomes "A**",
        // because only a length of exactly 2 gets one star. A null or empty name stays empty.
        String name = comment.real_name == null ? "" : comment.real_name;
        if (name.length() > 0) {
            name = name.substring(0, 1) + (name.length() == 2 ? "*" : "**");
        }
        holder.tv_real_name.setText(name);
        // The formatted date is preferred; the raw date is shown only when comment_format_date is
        // null.
        holder.tv_date.setText(comment.comment_format_date != null ? comment.comment_format_date : comment.date);
        holder.tv_content.setText(comment.content);
        // star arrives as a numeric string, as on the goods page.
        holder.starBar.setStarMark(Float.parseFloat(comment.star));
        // admin_face is appended to a fixed host to form the avatar URI, which is loaded at 200 by
        // 200.
        ImageUtils.load(mContext, Uri.parse("https://crm.shop.example/" + comment.admin_face), holder.iv_comment_icon, 200, 200);
        return convertView;
    }

    class ListItemView {
        ImageView iv_comment_icon;
        TextView tv_real_name;
        TextView tv_date;
        TextView tv_content;
        StarBar starBar;

        ListItemView(View convertView) {
            iv_comment_icon = (ImageView) convertView.findViewById(R.id.iv_comment_icon);
            tv_real_name = (TextView) convertView.findViewById(R.id.tv_real_name);
            tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            starBar = (StarBar) convertView.findViewById(R.id.starBar);
        }
    }
}
