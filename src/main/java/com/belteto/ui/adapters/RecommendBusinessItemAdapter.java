/*
 * Binds each Business to a recycler row showing a title, a description, a fixed rating, a header
 * image, a mark chosen by other_describe, and up to three project slots. buildViewHolder wraps
 * each row view in a RecyViewHolder that looks up its child views once, and bindDataToHolder fills
 * that holder for each position. Every project slot stores its Project as the view tag; a click
 * hands the view to openPage, which reads the tag back, serializes it to JSON and navigates with
 * ARouter to the goods info route. Holders are recycled, so each bind sets the visibility of the
 * mark images and the project row explicitly.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.widget.StarBar;

/**
 * 推荐商家适配器
 */

public class RecommendBusinessItemAdapter extends HFSingleTypeRecyAdapter<Business, RecommendBusinessItemAdapter.RecyViewHolder> {
    /**
     * Used only to load images during binding.
     */
    private Context mContext;

    /**
     * resId is passed straight to the superclass as the row resource, and its views must carry the
     * ids that RecyViewHolder looks up.
     */
    public RecommendBusinessItemAdapter(int resId,Context context) {
        super(resId);
        this.mContext = context;
    }

    @Override
    public RecyViewHolder buildViewHolder(View itemView) {
        return new RecyViewHolder(itemView);
    }

    /**
     * The header fields are filled first, and the project slots next, chosen by list size. Click
     * listeners are attached last; they read each slot's tag only when clicked, so the tag set
     * during this bind is the one they use.
     */
    @Override
    public void bindDataToHolder(RecyViewHolder holder, Business mBusiness, int position) {

        holder.tvProjectTitle.setText(String.valueOf(mBusiness.title));

        String other_describe = mBusiness.other_describe;
        // A null, empty or whitespace-only other_describe shows ivLaojiangNo and hides ivLaojiang.
        // Both views are set in each branch, so a recycled holder cannot keep the state of an
        // earlier item.
        if (other_describe == null || "".equals(other_describe.trim())) {
            holder.ivLaojiangNo.setVisibility(View.VISIBLE);
            holder.ivLaojiang.setVisibility(View.GONE);
        } else {
            holder.ivLaojiang.setVisibility(View.VISIBLE);
            holder.ivLaojiangNo.setVisibility(View.GONE);
        }
        // Every item gets the same 4.5 mark, whatever the Business holds.
        holder.starBar.setStarMark(4.5f);
        holder.tvDesc.setText(mBusiness.describe);

        //mentou
        Uri imageUri = Uri.parse("https://crm.example/" + mBusiness.mentou);
        ImageUtils.load(mContext, imageUri, holder.ivProjectIcon, 200, 300);

        // The Business is stored on openInfo as its tag; no listener for it is set in this
        // adapter.
        holder.openInfo.setTag(mBusiness);

        // The row is made visible again first, because a recycled holder may still have it GONE
        // from an earlier item with no projects.
        holder.llProjectList.setVisibility(View.VISIBLE);
        // projectList must be non-null. Math.min caps the case at 3, so a list of 5 projects goes
        // to case 3 and shows only the first three, while a list of 2 goes to case 2.
        switch (Math.min(mBusiness.projectList.size(), 3)) {
            case 0:
                // Case 0 hides the whole row, so the slots inside it are left as they were.
                holder.llProjectList.setVisibility(View.GONE);
                break;
            case 1:
                holder.llProject1.setTag(mBusiness.projectList.get(0));
                holder.llProject1.setVisibility(View.VISIBLE);

                // A material_flag of 1 shows material_number, material_unit and material_title run
                // together after the label. Any other flag shows the currency sign and minimum, so
                // a minimum of 50 ends in ￥50.
                if (mBusiness.projectList.get(0).material_flag == 1) {
                    holder.tvProject1.setText("介绍能赚:" + mBusiness.projectList.get(0).material_number + mBusiness.projectList.get(0).material_unit + mBusiness.projectList.get(0).material_title);
                } else {
                    holder.tvProject1.setText("介绍能赚:￥" + mBusiness.projectList.get(0).minimum);
                }

                imageUri = Uri.parse("https://crm.example/" + mBusiness.projectList.get(0).cover);
                ImageUtils.load(mContext, imageUri, holder.ivProject1, 200, 300);

                // Unused slots are made INVISIBLE rather than GONE, so they keep their space and
                // slot 1 keeps its position in the row.
                holder.llProject2.setVisibility(View.INVISIBLE);
                holder.llProject3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.llProject1.setTag(mBusiness.projectList.get(0));
                holder.llProject1.setVisibility(View.VISIBLE);

                if (mBusiness.projectList.get(0).material_flag == 1) {
                    holder.tvProject1.setText("介绍能赚:" + mBusiness.projectList.get(0).material_number + mBusiness.projectList.get(0).material_unit + mBusiness.projectList.get(0).material_title);
                } else {
                    holder.tvProject1.setText("介绍能赚:￥" + mBusiness.projectList.get(0).minimum);
                }

                imageUri = Uri.parse("https://crm.example/" + mBusiness.projectList.get(0).cover);
                ImageUtils.load(mContext, imageUri, holder.ivProject1, 200, 300);

                holder.llProject2.setTag(mBusiness.projectList.get(1));
                holder.llProject2.setVisibility(View.VISIBLE);

                if (mBusiness.projectList.get(1).material_flag == 1) {
                    holder.tvProject2.setText("介绍能赚:" + mBusiness.projectList.get(1).material_number + mBusiness.projectList.get(1).material_unit + mBusiness.projectList.get(1).material_title);
                } else {
                    holder.tvProject2.setText("介绍能赚:￥" + mBusiness.projectList.get(1).minimum);
                }

                imageUri = Uri.parse("https://crm.example/" + mBusiness.projectList.get(1).cover);
                ImageUtils.load(mContext, imageUri, holder.ivProject2, 200, 300);
                // Only slot 3 is unused here; slots 1 and 2 get the same label and image logic as
                // in case 1.
                holder.llProject3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.llProject1.setTag(mBusiness.projectList.get(0));
                holder.llProject1.setVisibility(View.VISIBLE);

                if (mBusiness.projectList.get(0).material_flag == 1) {
                    holder.tvProject1.setText("介绍能赚:" + mBusiness.projectList.get(0).material_number + mBusiness.projectList.get(0).material_unit + mBusiness.projectList.get(0).material_title);
                } else {
                    holder.tvProject1.setText("介绍能赚:￥" + mBusiness.projectList.get(0).minimum);
                }

                imageUri = Uri.parse("https://crm.example/" + mBusiness.projectList.get(0).cover);
                ImageUtils.load(mContext, imageUri, holder.ivProject1, 200, 300);

                holder.llProject2.setTag(mBusiness.projectList.get(1));
                holder.llProject2.setVisibility(View.VISIBLE);

                if (mBusiness.projectList.get(1).material_flag == 1) {
                    holder.tvProject2.setText("介绍能赚:" + mBusiness.projectList.get(1).material_number + mBusiness.projectList.get(1).material_unit + mBusiness.projectList.get(1).material_title);
                } else {
                    holder.tvProject2.setText("介绍能赚:￥" + mBusiness.projectList.get(1).minimum);
                }

                imageUri = Uri.parse("https://crm.example/" + mBusiness.projectList.get(1).cover);
                ImageUtils.load(mContext, imageUri, holder.ivProject2, 200, 300);
                holder.llProject3.setTag(mBusiness.projectList.get(2));
                holder.llProject3.setVisibility(View.VISIBLE);

                if (mBusiness.projectList.get(2).material_flag == 1) {
                    holder.tvProject3.setText("介绍能赚:" + mBusiness.projectList.get(2).material_number + mBusiness.projectList.get(2).material_unit + mBusiness.projectList.get(2).material_title);
                } else {
                    holder.tvProject3.setText("介绍能赚:￥" + mBusiness.projectList.get(2).minimum);
                }

                imageUri = Uri.parse("https://crm.example/" + mBusiness.projectList.get(2).cover);
                ImageUtils.load(mContext, imageUri, holder.ivProject3, 200, 300);
                break;
        }

        // Listeners are set on all three slots on every bind, even on slots hidden above. A click
        // reaches openPage with the slot view, whose tag holds its Project.
        holder.llProject1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPage(v);
            }
        });
        holder.llProject2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPage(v);
            }
        });
        holder.llProject3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPage(v);
            }
        });
    }

    /**
     * The view's tag must be a Project, which bindDataToHolder stores on each slot it shows. The
     * Project is sent as a JSON string under the key projectJson, so the target page has to parse
     * that key back.
     */
    private void openPage(View v){
        ARouter.getInstance()
                .build("/activity/goodsinfo")
                .withString("projectJson", JSON.toJSONString((Project) v.getTag()))
                .navigation();
    }

    /**
     * Holds the row's child views, looked up once when the holder is built, so binding does not
     * search the view tree again.
     */
    class RecyViewHolder extends BasicRecyViewHolder {

        TextView tvProjectTitle;
        TextView tvDesc;
        ImageView ivProjectIcon;
        LinearLayout openInfo;
        ImageView ivLaojiang;
        ImageView ivLaojiangNo;
        RelativeLayout llProject1;
        RelativeLayout llProject2;
        RelativeLayout llProject3;
        LinearLayout llProjectList;
        ImageView ivProject1;
        ImageView ivProject2;
        ImageView ivProject3;
        TextView tvProject1;
        TextView tvProject2;
        TextView tvProject3;
        TextView tvLookBusiness;
        StarBar starBar;

        /**
         * If the row layout lacks any of these ids, the matching field stays null and binding
         * fails when it touches that view.
         */
        RecyViewHolder(View itemView) {
            super(itemView);

            tvProjectTitle = itemView.findViewById(R.id.tv_project_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            ivProjectIcon = itemView.findViewById(R.id.iv_project_icon);
            openInfo = itemView.findViewById(R.id.open_info);
            ivLaojiang = itemView.findViewById(R.id.iv_laojiang);
            ivLaojiangNo = itemView.findViewById(R.id.iv_laojiang_no);
            llProject1 = itemView.findViewById(R.id.ll_project_1);
            llProject2 = itemView.findViewById(R.id.ll_project_2);
            llProject3 = itemView.findViewById(R.id.ll_project_3);
            llProjectList = itemView.findViewById(R.id.ll_project_list);
            ivProject1 = itemView.findViewById(R.id.iv_project_1);
            ivProject2 = itemView.findViewById(R.id.iv_project_2);
            ivProject3 = itemView.findViewById(R.id.iv_project_3);
            tvProject1 = itemView.findViewById(R.id.tv_project_1);
            tvProject2 = itemView.findViewById(R.id.tv_project_2);
            tvProject3 = itemView.findViewById(R.id.tv_project_3);
            tvLookBusiness = itemView.findViewById(R.id.tv_look_business);
            starBar = itemView.findViewById(R.id.starBar);
        }
    }

}
