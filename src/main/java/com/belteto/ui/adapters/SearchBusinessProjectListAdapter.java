/*
 * Shows search results of Project items in a swipe-menu RecyclerView list and opens a detail route
 * when a row's card is tapped. refreshData replaces the adapter's own list and triggers a full
 * redraw. The base adapter then asks onCreateContentView for the inflated row,
 * onCompatCreateViewHolder wraps it in a DefaultViewHolder, and onBindViewHolder hands the project
 * at that position to setData. setData fills the row and stores the project as a tag on the card
 * and popup views. The holder's click handler reads that tag back and serializes it to JSON as the
 * projectJson route extra.
 */
package com.belteto.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.widget.swipe.SwipeMenuAdapter;
import com.belteto.ui.popwindow.CommentPopup;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchBusinessProjectListAdapter extends SwipeMenuAdapter<SearchBusinessProjectListAdapter.DefaultViewHolder
        > implements View.OnClickListener {
    private Context mContext;
    /**
     * The adapter's own copy of the displayed projects. It starts empty and is refilled only
     * through refreshData, so getItemCount returns 0 before the first refresh.
     */
    private ArrayList<Project> list = new ArrayList<>();

    @Inject
    SearchBusinessProjectListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the given items instead of keeping the caller's list, so later edits to that list do
     * not change the rows until refreshData is called again; passing null makes addAll throw.
     */
    public void refreshData(ArrayList<Project> businessesProjectList) {
        list.clear();
        list.addAll(businessesProjectList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_business_project_item,
                parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView, mContext);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(list.get(position));

    }

    @Override
    public void onClick(View v) {

    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_item_normal_title, tv_item_normal_income, tv_item_normal_income_yue, tv_reference_price;
        private LinearLayout card_view, ll_reference_price;
        private ImageView iv_project_icon, popup;
        private CommentPopup mCommentPopup;

        DefaultViewHolder(View itemView, Context context) {
            super(itemView);
            itemView.setOnClickListener(this);
            card_view = (LinearLayout) itemView.findViewById(R.id.card_view);
            tv_item_normal_title = (TextView) itemView.findViewById(R.id.tv_item_normal_title);
            tv_item_normal_income = (TextView) itemView.findViewById(R.id.tv_item_normal_income);
            tv_item_normal_income_yue = (TextView) itemView.findViewById(R.id.tv_item_normal_income_yue);
            tv_reference_price = (TextView) itemView.findViewById(R.id.tv_reference_price);
            popup = (ImageView) itemView.findViewById(R.id.popup);
            iv_project_icon = (ImageView) itemView.findViewById(R.id.iv_project_icon);
            ll_reference_price = (LinearLayout) itemView.findViewById(R.id.ll_reference_price);
            // The popup is built from the adapter's context, which must be an Activity or this
            // cast throws ClassCastException.
            mCommentPopup = new CommentPopup((Activity) mContext);
        }

        public void setData(Project project) {
            if (project != null) {
                // The cover field is appended to a fixed base address to form the image URL.
                Uri uri = Uri.parse("https://server.example/" + project.cover);

                ImageUtils.load(mContext, uri, iv_project_icon, 200, 300);
                tv_item_normal_title.setText(project.title);
                tv_reference_price.setText("" + project.reference_price);
                tv_item_normal_income.setText("介绍能赚:￥" + project.minimum);
                tv_item_normal_income_yue.setText("约" + project.income + "%左右");
                // When material_flag is 1, the reference price block is hidden with INVISIBLE,
                // which keeps its space, and the income text written above is overwritten with
                // material number, unit and title. Any other flag value shows the block and keeps
                // the minimum amount text.
                if (project.material_flag == 1) {
                    //需要提交资料
                    ll_reference_price.setVisibility(View.INVISIBLE);
                    tv_item_normal_income.setText("介绍能赚:" + project.material_number + project.material_unit +
                            project.material_title);
                } else {
                    ll_reference_price.setVisibility(View.VISIBLE);
                }
                // The tag carries the project to onClick, which reads it back from whichever view
                // was clicked.
                card_view.setTag(project);
                card_view.setOnClickListener(this);
                popup.setTag(project);


            }
        }

        @Override
        public void onClick(View v) {
            // Clicks on card_view or popup open the goods info page; any other view, such as the
            // row root registered in the constructor, falls back to the empty page.
            String page = "/activity/empty";
            switch (v.getId()) {
                case R.id.card_view:
                    page = "/activity/goodsinfo";
                    break;
                case R.id.popup:// 项目详情
                    page = "/activity/goodsinfo";
                    break;
            }
            // The clicked view's tag is cast to Project and serialized with fastjson into the
            // projectJson extra.
            ARouter.getInstance().build(page).withString("projectJson", JSON.toJSONString((Project) v.getTag())).navigation();

        }
    }
}
