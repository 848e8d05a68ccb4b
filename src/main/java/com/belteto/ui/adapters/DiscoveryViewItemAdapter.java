/*
 * Drives a RecyclerView for a discovery list: position 0 is a header row holding a horizontal
 * nested list of grade types, and each later position shows one Business from items, offset by
 * one. refreshData replaces the business list, and setGradeData fills the header's nested list
 * through the injected top adapter. setGradeData needs the header holder to exist already, because
 * MyViewHolder1 stores its views in the adapter fields typeLayout and mItemView. The constructor
 * fetches a UserInfo through JMessageClient for the chat click. Row clicks open a business project
 * list by id, and project slot clicks pass their Project tag as JSON to a goods info page.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.widget.StarBar;
import com.belteto.config.Constant;
import com.belteto.ui.Utils.OpenPage;

import java.util.ArrayList;

import javax.inject.Inject;

public class DiscoveryViewItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * TYPE_1 marks the single header row at position 0 and TYPE_2 marks every business row; the
     * values are only compared inside this adapter.
     */
    private final int TYPE_1 = 0xFF01;
    private final int TYPE_2 = 0xFF02;
    private Context mContext;
    /**
     * Passed unchanged to the top adapter in setGradeData, so it must be set before setGradeData
     * for the header to receive it.
     */
    private int fragmentPosition;
    /**
     * Assigned by the members injector after the constructor returns, so it is still null while
     * the constructor runs.
     */
    @Inject
    DiscoveryViewITopAdapter discoveryViewTopAdapter;
    /**
     * Starts null and is set only by the JMessageClient callback; a chat click that comes before
     * the callback passes null to OpenPage.openChatPage.
     */
    private UserInfo userInfo;
    /**
     * Businesses backing rows 1..n; row p shows items.get(p - 1).
     */
    private ArrayList<Business> items = new ArrayList<>();
    /**
     * Copy of the last grade list given to setGradeData, used only to decide whether the header is
     * visible.
     */
    private ArrayList<BusinessGrade> businessGradeModelList = new ArrayList<>();
    /**
     * Set by MyViewHolder1 when the header is inflated and read by setGradeData, so the holder and
     * this method share it.
     */
    private RecyclerView typeLayout;
    private View mItemView;

    @Inject
    DiscoveryViewItemAdapter(Context context) {
        this.mContext = context;
        // The callback stores whatever UserInfo it receives and ignores the result code i and
        // message s.
        JMessageClient.getUserInfo(Constant.JIGUANG_kefu, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                DiscoveryViewItemAdapter.this.userInfo = userInfo;
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param businessesList
     */
    public void refreshData(ArrayList<Business> businessesList) {
        // Clearing and refilling keeps the same list instance that the holders read from; a null
        // businessesList would make addAll throw.
        items.clear();
        items.addAll(businessesList);
        notifyDataSetChanged();
    }

    /**
     * fragment里的pos
     *
     * @param _pos
     */
    public void setFragmentPosition(int _pos) {
        this.fragmentPosition = _pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; with 3 businesses, positions 1 to 3 are TYPE_2.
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
                holder = new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.activity_discovery_list, viewGroup, false));
                break;
            // Any unknown view type falls back to a business row.
            default:
                holder = new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.activity_discovery_list, viewGroup, false));
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Header rows have nothing to bind here, because their content comes from setGradeData.
        if (viewHolder instanceof MyViewHolder2) {
            ((MyViewHolder2) viewHolder).bindType2(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header: 3 businesses give a count of 4, and an empty list
        // still gives 1.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * @param _mBusinessGradeList 设置顶部的类型内容
     */
    public void setGradeData(ArrayList<BusinessGrade> _mBusinessGradeList, int grade_id) {


        // A grade_id of -2 only hides the header and leaves the stored list and nested adapter
        // untouched.
        if (grade_id != -2) {
            businessGradeModelList.clear();
            businessGradeModelList.addAll(_mBusinessGradeList);

            // The layout manager and adapter are assigned again on every call; the list scrolls
            // horizontally, and nested scrolling is off so the outer list handles vertical
            // scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setAutoMeasureEnabled(true);
            linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
            typeLayout.setLayoutManager(linearLayoutManager);
            typeLayout.setAdapter(discoveryViewTopAdapter);
            typeLayout.setHasFixedSize(true);
            typeLayout.setNestedScrollingEnabled(false);


            // The top adapter gets the caller's list itself, together with grade_id and
            // fragmentPosition.
            discoveryViewTopAdapter.refreshData(_mBusinessGradeList, grade_id, fragmentPosition);

            //如果列表数据为空，则隐藏
            if (businessGradeModelList == null || businessGradeModelList.size() == 0) {
                mItemView.setVisibility(View.GONE);
            } else {
                mItemView.setVisibility(View.VISIBLE);
            }
        } else {
            mItemView.setVisibility(View.GONE);
        }
    }


    /**
     * Header holder; building it overwrites typeLayout and mItemView, so those fields always point
     * at the most recently created header.
     */
    private class MyViewHolder1 extends RecyclerView.ViewHolder {
        MyViewHolder1(View itemView) {
            super(itemView);
            typeLayout = itemView.findViewById(R.id.type_layout);
            mItemView = itemView;
        }
    }

    /**
     * Business row holder; it looks up its views once and installs one shared click handler on the
     * clickable ones.
     */
    private class MyViewHolder2 extends RecyclerView.ViewHolder {
        TextView tv_project_1, tv_desc, tv_project_2, tv_project_3, tv_project_title, tv_look_business;
        ImageView iv_project_1, iv_project_2, iv_project_icon, iv_project_3, iv_laojiang, iv_laojiang_no;
        RelativeLayout ll_project_1, ll_project_2, ll_project_3;
        LinearLayout ll_project_list;
        StarBar starBar;

        MyViewHolder2(View itemView) {
            super(itemView);

            tv_project_title = itemView.findViewById(R.id.tv_project_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            iv_project_icon = itemView.findViewById(R.id.iv_project_icon);
            LinearLayout open_info = itemView.findViewById(R.id.open_info);
            iv_laojiang = itemView.findViewById(R.id.iv_laojiang);
            iv_laojiang_no = itemView.findViewById(R.id.iv_laojiang_no);
            ll_project_1 = itemView.findViewById(R.id.ll_project_1);
            ll_project_2 = itemView.findViewById(R.id.ll_project_2);
            ll_project_3 = itemView.findViewById(R.id.ll_project_3);
            ll_project_list = itemView.findViewById(R.id.ll_project_list);
            iv_project_1 = itemView.findViewById(R.id.iv_project_1);
            iv_project_2 = itemView.findViewById(R.id.iv_project_2);
            iv_project_3 = itemView.findViewById(R.id.iv_project_3);
            tv_project_1 = itemView.findViewById(R.id.tv_project_1);
            tv_project_2 = itemView.findViewById(R.id.tv_project_2);
            tv_project_3 = itemView.findViewById(R.id.tv_project_3);
            tv_look_business = itemView.findViewById(R.id.tv_look_business);
            //好评星星
            starBar = itemView.findViewById(R.id.starBar);

            // One listener serves every clickable view in the row and dispatches on the view id.
            View.OnClickListener handler = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_project_title:
                        case R.id.iv_project_icon:
                        case R.id.tv_desc:
                        case R.id.tv_look_business:
                        case R.id.tv_project_income://进入店铺首页:


                            // Subtracting one turns the adapter row back into an items index, the
                            // same offset used in bindType2; for example, row 1 opens items[0].
                            Business business = items.get(getPosition() - 1);


                            ARouter.getInstance()
                                    .build("/activity/BusinessProjectList")
                                    .withInt("business_id", business.id)
                                    .navigation();
                            break;
                        case R.id.open_info://开启聊天会话页面

                            OpenPage.openChatPage(mContext, userInfo);

                            break;
                        default:
                            Log.w("DiscoveryViewItem", "空");
                    }
                }
            };
            tv_project_title.setOnClickListener(handler);
            tv_desc.setOnClickListener(handler);
            iv_project_icon.setOnClickListener(handler);
            tv_look_business.setOnClickListener(handler);
            // open_info is only a local variable, so it is reachable only through this listener.
            open_info.setOnClickListener(handler);
        }

        private void bindType2(final int position) {
            // Binding is skipped entirely when no businesses are held.
            if (items.size() != 0) {
                // Row 1 maps to items index 0, row 2 to index 1, and so on.
                Business item = items.get(position - 1);
                tv_project_title.setText(String.valueOf(item.title));

                //勾选
                String other_describe = items.get(getLayoutPosition() - 1).other_describe;
                // A null, empty or whitespace-only other_describe shows iv_laojiang_no and hides
                // iv_laojiang; any other text does the reverse.
                if (other_describe == null || "".equals(other_describe.trim())) {
                    iv_laojiang_no.setVisibility(View.VISIBLE);
                    iv_laojiang.setVisibility(View.GONE);
                } else {
                    iv_laojiang.setVisibility(View.VISIBLE);
                    iv_laojiang_no.setVisibility(View.GONE);
                }

                // Every business row shows the same fixed rating of 4.5.
                starBar.setStarMark(4.5f);
                tv_desc.setText(item.describe);
                // The icon URI is a fixed media base with the business's mentou appended, loaded
                // with the same 200 and 300 size arguments as the project covers.
                Uri uri = Uri.parse("https://media.example/" + item.mentou);
                ImageUtils.load(mContext, uri, iv_project_icon, 200, 300);

                // Made visible again on each bind because holders are reused; case 0 hides it
                // afterwards.
                ll_project_list.setVisibility(View.VISIBLE);

                // Up to three project slots are filled. With more than three, the first three are
                // shown.
                switch (Math.min(item.projectList.size(), 3)) {

                    // A business with no projects hides the whole strip.
                    case 0:
                        ll_project_list.setVisibility(View.GONE);
                        break;
                    // With one project, slot 1 is filled and slots 2 and 3 are made INVISIBLE
                    // rather than GONE, so they keep their layout space.
                    case 1:
                        //第一个
                        ll_project_1.setTag(item.projectList.get(0));
                        ll_project_1.setVisibility(View.VISIBLE);
                        // A material_flag of 1 shows the prefix followed by material_number,
                        // material_unit and material_title joined together; for example, number 2,
                        // unit "x" and title "y" give prefix + "2xy". Any other flag shows the
                        // prefix, a currency sign and minimum.
                        if (item.projectList.get(0).material_flag == 1) {
                            tv_project_1.setText("介绍能赚:" + item.projectList.get(0).material_number + item.projectList.get(0).material_unit + item.projectList.get(0).material_title);
                        } else {
                            tv_project_1.setText("介绍能赚:￥" + item.projectList.get(0).minimum);
                        }
                        ImageUtils.load(mContext, Uri.parse("https://media.example/" + item.projectList.get(0).cover)
                                , iv_project_1, 200, 300);
                        ll_project_2.setVisibility(View.INVISIBLE);
                        ll_project_3.setVisibility(View.INVISIBLE);
                        break;
                    // With two projects, slots 1 and 2 are filled the same way and slot 3 is
                    // invisible.
                    case 2:
                        //第一个
                        ll_project_1.setTag(item.projectList.get(0));
                        ll_project_1.setVisibility(View.VISIBLE);
                        if (item.projectList.get(0).material_flag == 1) {
                            tv_project_1.setText("介绍能赚:" + item.projectList.get(0).material_number + item.projectList.get(0).material_unit + item.projectList.get(0).material_title);
                        } else {
                            tv_project_1.setText("介绍能赚:￥" + item.projectList.get(0).minimum);
                        }
                        ImageUtils.load(mContext, Uri.parse("https://media.example/" + item.projectList.get(0).cover)
                                , iv_project_1, 200, 300);

                        //第二个
                        ll_project_2.setTag(item.projectList.get(1));
                        ll_project_2.setVisibility(View.VISIBLE);
                        if (item.projectList.get(1).material_flag == 1) {
                            tv_project_2.setText("介绍能赚:" + item.projectList.get(1).material_number + item.projectList.get(1).material_unit + item.projectList.get(1).material_title);
                        } else {
                            tv_project_2.setText("介绍能赚:￥" + item.projectList.get(1).minimum);
                        }
                        ImageUtils.load(mContext, Uri.parse("https://media.example/" + item.projectList.get(1).cover)
                                , iv_project_2, 200, 300);

                        ll_project_3.setVisibility(View.INVISIBLE);
                        break;
                    // With three or more projects, all three slots are filled from the first three
                    // entries.
                    case 3:

                        //第一个
                        ll_project_1.setTag(item.projectList.get(0));
                        ll_project_1.setVisibility(View.VISIBLE);
                        if (item.projectList.get(0).material_flag == 1) {
                            tv_project_1.setText("介绍能赚:" + item.projectList.get(0).material_number + item.projectList.get(0).material_unit + item.projectList.get(0).material_title);
                        } else {
                            tv_project_1.setText("介绍能赚:￥" + item.projectList.get(0).minimum);
                        }
                        ImageUtils.load(mContext, Uri.parse("https://media.example/" + item.projectList.get(0).cover)
                                , iv_project_1, 200, 300);

                        //第二个
                        ll_project_2.setTag(item.projectList.get(1));
                        ll_project_2.setVisibility(View.VISIBLE);
                        if (item.projectList.get(1).material_flag == 1) {
                            tv_project_2.setText("介绍能赚:" + item.projectList.get(1).material_number + item.projectList.get(1).material_unit + item.projectList.get(1).material_title);
                        } else {
                            tv_project_2.setText("介绍能赚:￥" + item.projectList.get(1).minimum);
                        }
                        ImageUtils.load(mContext, Uri.parse("https://media.example/" + item.projectList.get(1).cover)
                                , iv_project_2, 200, 300);

                        //第三个
                        ll_project_3.setTag(item.projectList.get(2));
                        ll_project_3.setVisibility(View.VISIBLE);
                        if (item.projectList.get(2).material_flag == 1) {
                            tv_project_3.setText("介绍能赚:" + item.projectList.get(2).material_number + item.projectList.get(2).material_unit + item.projectList.get(2).material_title);
                        } else {
                            tv_project_3.setText("介绍能赚:￥" + item.projectList.get(2).minimum);
                        }
                        ImageUtils.load(mContext, Uri.parse("https://media.example/" + item.projectList.get(2).cover)
                                , iv_project_3, 200, 300);
                        break;
                    default:
                        Log.w("DiscoveryViewItem", "空");

                }
                // The slot listeners are attached again on every non-empty bind; each one opens
                // the Project stored in its own slot's tag.
                ll_project_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPage(view);
                    }
                });

                ll_project_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPage(view);
                    }
                });
                ll_project_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPage(view);
                    }
                });

            }

        }

        /**
         * Reads the Project that bindType2 stored as this view's tag, serializes it with fastjson
         * and sends it to the goods info route under the key projectJson.
         */
        private void openPage(View view) {
            ARouter.getInstance()
                    .build("/activity/goodsinfo")
                    .withString("projectJson", JSON.toJSONString((Project) view.getTag()))
                    .navigation();
        }
    }

}
