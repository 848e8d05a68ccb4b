/*
 * Shows Project cards in a RecyclerView and opens a detail page for a tapped card. The Context is
 * field-injected after construction, so bindDataToHolder needs injection to have run, because it
 * uses that Context for the display size and image loading. Each bind sizes and loads the cover,
 * fills the title and earnings text, and tags the card with its Project. The adapter is the card's
 * click listener: onClick reads the tag back and passes the project on as a JSON string.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;

import javax.inject.Inject;

public class BusinessProjectListAdapter extends HFSingleTypeRecyAdapter<Project
        ,BusinessProjectListAdapter.RecyViewHolder> implements View.OnClickListener {
    @Inject
    Context mContext;

    @Inject
    BusinessProjectListAdapter(int resId) {
        super(resId);
    }



    @Override
    public void onClick(View v) {
        // Only a click on the card_view id routes to the goods info page; any other view id goes
        // to the empty page, still carrying the tagged project as JSON.
        String page = "/activity/empty";
        switch (v.getId()){
            case R.id.card_view:
                page = "/activity/goodsinfo";
                break;
        }
        ARouter.getInstance()
                .build(page)
                .withString("projectJson", JSON.toJSONString((Project) v.getTag()))
                .navigation();
    }

    @Override
    public RecyViewHolder buildViewHolder(View convertView) {
        return new RecyViewHolder(convertView);
    }

    @Override
    public void bindDataToHolder(RecyViewHolder holder, Project project,int position) {


        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams para;
        para = holder.iv_project_icon.getLayoutParams();

        // The cover is made square at half the display width minus 10 pixels; for example, a
        // 1080-pixel-wide display gives a 530 by 530 icon.
        para.height = width/2-10;
        para.width = width/2-10;
        holder.iv_project_icon.setLayoutParams(para);

        Uri uri = Uri.parse("https://crm.example/"+project.cover);
        ImageUtils.load(mContext,uri,holder.iv_project_icon,200,200);

        holder.tv_item_normal_title.setText(project.title);

        // A material_flag of 1 advertises a physical reward as number, unit and title, and hides
        // the percentage line with INVISIBLE so the row keeps its height. Any other flag shows the
        // minimum cash amount and an approximate income percentage.
        if(project.material_flag==1){
            //实物
            holder.tv_item_normal_income.setText("介绍能赚:"+project.material_number+project.material_unit+project.material_title);
            holder.tv_yue.setVisibility(View.INVISIBLE);
        }else{
            //虚拟
            holder.tv_item_normal_income.setText("介绍能赚:￥"+project.minimum);
            holder.tv_yue.setText("约"+project.income+"%左右");
            holder.tv_yue.setVisibility(View.VISIBLE);
        }

        holder.card_view.setTag(project);
        holder.card_view.setOnClickListener(this);

    }

    class RecyViewHolder extends BasicRecyViewHolder {

        LinearLayout card_view;
        TextView tv_item_normal_title;
        TextView tv_item_normal_income;
        TextView tv_yue;
        ImageView iv_project_icon;

        RecyViewHolder(View convertView) {
            super(convertView);
            convertView.setOnClickListener(this);
            card_view = (LinearLayout)convertView.findViewById(R.id.card_view);
            tv_item_normal_title = (TextView) convertView.findViewById(R.id.tv_item_normal_title);
            tv_item_normal_income = (TextView) convertView.findViewById(R.id.tv_item_normal_income);
            tv_yue = (TextView)convertView.findViewById(R.id.tv_yue);
            iv_project_icon = (ImageView)convertView.findViewById(R.id.iv_project_icon);
        }
    }
}
