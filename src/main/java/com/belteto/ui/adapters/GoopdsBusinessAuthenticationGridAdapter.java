/*
 * Grid adapter over a caller-owned list of authentications. Each cell shows a title and either a
 * remote icon or a built-in drawable, and cells are inflated from a layout id chosen by the
 * caller.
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
import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 商品详情店铺卡片上的资质格子：每格显示一项认证的图标和标题。点格子的处理由 GridView 的监听负责（弹出认证说明）。
 */
public class GoopdsBusinessAuthenticationGridAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * May be null, in which case getCount reports 0 and no cell is built; otherwise the caller's
     * list is held as is, not copied.
     */
    private ArrayList<Authentication> listItems;
    /**
     * getView looks up tv_title and iv_icon inside this layout.
     */
    private int layoutId;

    public GoopdsBusinessAuthenticationGridAdapter(Context context, ArrayList<Authentication> listItems, int layoutId) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.listItems = listItems;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public Authentication getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is no holder, so both views are looked up again on every call.
        if (convertView == null) {
            convertView = layoutInflater.inflate(layoutId, parent, false);
        }
        Authentication authentication = listItems.get(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvTitle.setText(authentication.title);
        // A null or empty image_src falls back to the local drawable, and that also replaces any
        // icon a recycled cell still shows.
        if (authentication.image_src != null && !"".equals(authentication.image_src)) {
            // The icon path is joined to a fixed host and loaded at 100 by 100.
            ImageUtils.load(mContext, Uri.parse("https://crm.shop.example/" + authentication.image_src), ivIcon, 100, 100);
        } else {
            ivIcon.setImageResource(R.drawable.authentication_list);
        }
        return convertView;
    }
}
