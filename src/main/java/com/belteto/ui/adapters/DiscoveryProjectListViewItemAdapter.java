/*
 * Shows a discovery list as a RecyclerView whose row 0 is a header and whose other rows are
 * project cards. The header holds a nested horizontal RecyclerView of grade tabs, filled through
 * the injected DiscoveryViewITopAdapter when setGradeData is called. refreshData replaces the
 * project list, and each card row reads project p-1 for row p. Tapping a card opens a screen
 * through ARouter and passes the card's Project as JSON. The header holder writes type_layout and
 * _mItemView into the adapter, so setGradeData needs the header row to have been created first.
 */
package com.belteto.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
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
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.ui.popwindow.CommentPopup;

import java.util.ArrayList;

import javax.inject.Inject;

public class DiscoveryProjectListViewItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private RecyclerView type_layout;
    /**
     * Only equality between these two view types matters; the values are never used for anything
     * else.
     */
    private final int TYPE_1 = 0xFF01;
    private final int TYPE_2 = 0xFF02;
    /**
     * Backs the card rows only; row p shows items[p-1] because row 0 is the header.
     */
    private ArrayList<Project> items = new ArrayList<>();
    private ArrayList<BusinessGrade> businessGradeModelList = new ArrayList<>();

    /**
     * The context must be an Activity, because every card holder casts it to Activity for its
     * CommentPopup.
     */
    @Inject
    DiscoveryProjectListViewItemAdapter(Context context) {
        mContext = context;
    }

    @Inject
    DiscoveryViewITopAdapter discoveryViewTopAdapter;

    /**
     * Forwarded to the top adapter only inside setGradeData, so it must be set before that call to
     * take effect there.
     */
    private int fragment_position;
    public void setFragmentPosition(int _mFragmentPosition) {
        this.fragment_position = _mFragmentPosition;
    }

    /**
     * Clears and refills the adapter's own list, then redraws every row, including the header.
     */
    public void refreshData(ArrayList<Project> businessesList) {
        items.clear();
        items.addAll(businessesList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always the header; every other row is a project card.
        return position == 0 ? TYPE_1 : TYPE_2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_1:
                holder = new MyViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.activity_discovery_top_type_list, viewGroup, false));
                break;
            case TYPE_2:
                holder = new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.activity_business_project_item, viewGroup, false));
                break;
            // getItemViewType yields only the two types, so this branch just repeats the card
            // case.
            default:
                holder = new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.activity_business_project_item, viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header holder binds nothing here; its tabs are filled by setGradeData.
        if (viewHolder instanceof MyViewHolder2) {
            MyViewHolder2 Holder2 = (MyViewHolder2) viewHolder;
            Holder2.bindType2(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 4 projects give 5 rows, and an empty list gives the header
        // alone.
        return items == null ? 1 : items.size() + 1;
    }

    private class MyViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_item_normal_title;
        private LinearLayout card_view;
        private ImageView popup;
        private CommentPopup mCommentPopup;
        private ImageView iv_project_icon;
        private TextView tv_item_normal_income;
        private TextView tv_item_normal_income_yue;
        private TextView tv_reference_price;
        private TextView tv_study, tv_sign_help_me;

        MyViewHolder2(View itemView) {
            super(itemView);
            //为整个item设置点击事件
            itemView.setOnClickListener(this);
            card_view = itemView.findViewById(R.id.card_view);

            tv_item_normal_title = itemView.findViewById(R.id.tv_item_normal_title);
            tv_item_normal_income = itemView.findViewById(R.id.tv_item_normal_income);
            tv_item_normal_income_yue = itemView.findViewById(R.id.tv_item_normal_income_yue);
            tv_reference_price = itemView.findViewById(R.id.tv_reference_price);
            popup = itemView.findViewById(R.id.popup);
            iv_project_icon = itemView.findViewById(R.id.iv_project_icon);
            // Throws ClassCastException if mContext is not an Activity.
            mCommentPopup = new CommentPopup((Activity) mContext);


        }



        void bindType2(final int position) {
            // position 0 is the header row, so items are offset by one
            final Project businesses = items.get(position - 1);
            if (businesses != null) {

                Uri uri_icon = Uri.parse("https://images.example/" + businesses.cover) ;
                ImageUtils.load(mContext,uri_icon,iv_project_icon,200,300);

                tv_item_normal_title.setText(businesses.title);
                tv_reference_price.setText(businesses.reference_price+"");
                // A flag of 1 builds the text from the material number, unit and title; any other
                // value shows the minimum amount.
                if (businesses.material_flag == 1) {
                    tv_item_normal_income.setText("介绍能赚" + businesses.material_number + businesses.material_unit+ businesses.material_title);
                } else {
                    tv_item_normal_income.setText("介绍能赚:￥" + businesses.minimum);
                }
                tv_item_normal_income_yue.setText("约" + businesses.income + "%左右");


                // onClick reads this tag back as the Project to serialize.
                card_view.setTag(businesses);
            }

        }

        @Override
        public void onClick(View v) {
            // Falls back to the empty route unless the clicked view's id is card_view.
            String router = "/activity/empty";
            switch (v.getId()) {
                case R.id.card_view:
                    router = "/activity/goodsinfo";
                    break;

            }

            // Serializes the Project found in the clicked view's tag and passes it under
            // projectJson.
            ARouter.getInstance()
                    .build(router)
                    .withString("projectJson", JSON.toJSONString((Project)v.getTag()))
                    .navigation();
        }
    }

    private class MyViewHolder1 extends RecyclerView.ViewHolder  {
        MyViewHolder1(View itemView) {
            super(itemView);
            // Writes into adapter fields, so the last header holder created is the one
            // setGradeData updates.
            type_layout = itemView.findViewById(R.id.type_layout);
            _mItemView = itemView;
        }
    }

    @Override
    public void onClick(View v) {

    }

    private View _mItemView;
    public void setGradeData(ArrayList<BusinessGrade> _mBusinessGradeList, int grade_id) {
        // -2 hides the header and returns without changing the grade list or the top adapter.
        if (grade_id == -2) {
            _mItemView.setVisibility(View.GONE);
            return;
        }
        businessGradeModelList.clear();
        businessGradeModelList.addAll(_mBusinessGradeList);
        // A new horizontal layout manager is attached on every call, replacing the previous one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        type_layout.setLayoutManager(linearLayoutManager);
        type_layout.setAdapter(discoveryViewTopAdapter);
        type_layout.setHasFixedSize(true);
        type_layout.setNestedScrollingEnabled(false);
        discoveryViewTopAdapter.refreshData(_mBusinessGradeList, grade_id, fragment_position);


        // The header is shown only when at least one grade arrived; an empty list hides it.
        if (businessGradeModelList != null && businessGradeModelList.size() != 0) {
            _mItemView.setVisibility(View.VISIBLE);
        } else {
            _mItemView.setVisibility(View.GONE);
        }

    }

}
