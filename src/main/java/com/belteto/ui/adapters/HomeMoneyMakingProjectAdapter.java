/*
 * Binds Project entries to the rows of a single-type RecyclerView adapter. buildViewHolder looks
 * up each row's views once, and bindDataToHolder fills them for each position with a cover image,
 * the title and two earnings lines. Each earnings line applies a percentage string to the
 * project's reference price, and flags can replace a line with fixed text. The bound Project is
 * also set as the tag of the card and popup views, so code holding those views can read the item
 * back.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;

import java.text.DecimalFormat;

/**
 * 首页赚钱项目adapter
 */

public class HomeMoneyMakingProjectAdapter extends HFSingleTypeRecyAdapter<Project,HomeMoneyMakingProjectAdapter.RecyViewHolder> {
    /**
     * Set once in the constructor and passed to the image loader on every bind.
     */
    public Context mContext;

    public HomeMoneyMakingProjectAdapter(int layoutResId,Context mcontext) {
        super(layoutResId);
        this.mContext = mcontext;
    }
    class RecyViewHolder extends BasicRecyViewHolder{

        private  LinearLayout card_view;
        private  TextView tv_item_normal_title;
        private  TextView tv_item_normal_income;
        private  TextView tv_item_normal_income_yue;
        private  TextView tv_reference_price;
        private  ImageView popup;
        private  ImageView iv_project_icon;
        /**
         * One formatter per holder, reused on every bind. The pattern always prints two decimals
         * and at least one integer digit, so 0.5 becomes 0.50.
         */
        private DecimalFormat fnum;
        private LinearLayout ll_reference_price;
        RecyViewHolder(View itemView) {
            super(itemView);
            card_view= (LinearLayout)itemView.findViewById(R.id.card_view);
            tv_item_normal_title= (TextView)itemView.findViewById(R.id.tv_item_normal_title);
            tv_item_normal_income= (TextView)itemView.findViewById(R.id.tv_item_normal_income);
            tv_item_normal_income_yue = (TextView)itemView.findViewById(R.id.tv_item_normal_income_yue);
            tv_reference_price = (TextView)itemView.findViewById(R.id.tv_reference_price);
            popup= (ImageView)itemView.findViewById(R.id.popup);
            iv_project_icon= (ImageView)itemView.findViewById(R.id.iv_project_icon);
            ll_reference_price = (LinearLayout)itemView.findViewById(R.id.ll_reference_price);
            fnum = new DecimalFormat("##0.00");
        }
    }

    @Override
    public RecyViewHolder buildViewHolder(View view) {
        return new RecyViewHolder(view);
    }

    @Override
    public void bindDataToHolder(RecyViewHolder holder, Project project, int pos) {
        // The cover field is appended as a path to a fixed host, and the image is loaded into the
        // icon with a requested size of 200 by 300.
        String host = "https://crm.example/";
        String url =host+project.cover;
        Uri uri = Uri.parse(url);
        ImageUtils.load(mContext, uri, holder.iv_project_icon, 200, 300);

        holder.tv_item_normal_title.setText(project.title);
        // Agency line: when daili_flag is 0 and daili is not empty, the percentage is applied to
        // reference_price. For example, daili "10" with reference_price 250 gives 10/100*250 = 25,
        // which is appended as 25.00元. A nonzero flag replaces the whole line with a fixed
        // message. A non-numeric daili makes parseFloat throw NumberFormatException.
        String reference_price = "申请代理能赚 "+project.daili+"% 左右 ";
        if(project.daili_flag == 0){
            if("".equals(project.daili) || project.daili == null){
            }else{
                reference_price += holder.fnum.format((Float.parseFloat(project.daili)/100)*project.reference_price)+"元";
            }
        }else{
            reference_price = "当前项目不存在代理分润";
        }
        // The referral line uses income with the same percentage rule, but it checks no flag.
        String income_price = "介绍客户能赚 "+project.income+"% 左右 ";
        if("".equals(project.income) || project.income == null){

        }else{
            income_price+= holder.fnum.format((Float.parseFloat(project.income)/100)*project.reference_price)+"元";
        }
        holder.tv_reference_price.setText(reference_price);
        // The tags let listeners on these views get the Project without looking up the position.
        holder.card_view.setTag(project);
        holder.popup.setTag(project);

        // When material_flag is 1, the percentage text built above is discarded and rebuilt from
        // the material quantity, unit and title. The agency line is made INVISIBLE rather than
        // GONE, so it keeps its space in the row.
        if(project.material_flag == 1){
            income_price = "介绍客户能赚:"+project.material_number+project.material_unit+project.material_title;
            holder.tv_reference_price.setVisibility(View.INVISIBLE);
        }else{
            holder.tv_reference_price.setVisibility(View.VISIBLE);
        }
        holder.tv_item_normal_income.setText(income_price);
    }



}
