/*
 * Grid adapter for one page of projects. Each cell shows the cover, the title and an earnings
 * line. A click serializes the project to JSON and routes to the goods info screen with it.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;

import java.util.List;

/**
 * 商品详情"店铺其他项目"轮播一页里的项目格子：封面、标题、介绍能赚；点一格打开该项目的详情。
 */
public class ItemRecommendGoodsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held as passed; null yields 0 cells.
     */
    private List<Project> data;

    public ItemRecommendGoodsAdapter(Context context, List<Project> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Project getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_goods, parent, false);
        }
        final Project project = data.get(position);
        ImageView ivCover = (ImageView) convertView.findViewById(R.id.iv_project_icon);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_item_normal_title);
        TextView tvIncome = (TextView) convertView.findViewById(R.id.tv_item_normal_income);
        // The cover path is joined to a fixed host and loaded at 200 by 200.
        ImageUtils.load(mContext, Uri.parse("https://crm.shop.example/" + project.cover), ivCover, 200, 200);
        tvTitle.setText(project.title);
        // A flag of 1 joins material_number, material_unit and material_title with no separators
        // after the label. Any other flag shows the minimum after a currency sign, e.g. a minimum
        // of 50 gives the label followed by ￥50.
        if (project.material_flag == 1) {
            tvIncome.setText("介绍能赚:" + project.material_number + project.material_unit + project.material_title);
        } else {
            tvIncome.setText("介绍能赚:￥" + project.minimum);
        }
        // A new listener is set on each bind and captures this position's project, so a recycled
        // cell opens the project it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project travels as a JSON string under "projectJson", which the target
                // screen has to parse back.
                ARouter.getInstance().build("/activity/goodsinfo")
                        .withString("projectJson", JSON.toJSONString(project))
                        .navigation();
            }
        });
        return convertView;
    }
}
