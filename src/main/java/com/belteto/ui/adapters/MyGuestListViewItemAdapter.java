/*
 * Lists Guest records in a RecyclerView and turns taps on a row into navigation or phone calls.
 * setData copies the given list into the adapter's own mItems. onCreateViewHolder passes that same
 * list object and the Context into each holder. The holder's shared click handler reads the tapped
 * guest either from that list by position or from a view tag that onBindViewHolder sets on the two
 * phone fields. Call actions go through a confirmation dialog, and the call starts only when the
 * CALL_PHONE permission is already granted.
 */
package com.belteto.ui.adapters;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.widget.CommomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyGuestListViewItemAdapter extends RecyclerView.Adapter<MyGuestListViewItemAdapter.MyGuestListViewItemAdapterHolder> {
    /**
     * Owned list, changed only by setData; holders keep a reference to it, so it is cleared and
     * refilled rather than reassigned.
     */
    private List<Guest> mItems = new ArrayList<>();
    private Context mContext;

    @Inject
    MyGuestListViewItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the elements so later changes to the caller's list do not affect the adapter, then
     * triggers a full rebind.
     */
    public void setData(ArrayList<Guest> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    class MyGuestListViewItemAdapterHolder extends RecyclerView.ViewHolder {
        TextView userListItemName;
        TextView userListItemPhone;
        TextView userListItemProject;
        TextView userListItemDate;
        TextView userListItemInfo;
        TextView tvBusinessPhone;
        TextView state;

        MyGuestListViewItemAdapterHolder(View itemView, final List<Guest> items, final Context mContext) {
            super(itemView);
            // One listener serves every clickable child and dispatches on the view id, so a new
            // clickable view needs both a case here and a setOnClickListener call below.
            View.OnClickListener handler = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.user_list_item_name:
                        case R.id.user_list_item_project:
                        case R.id.user_list_item_date:
                        case R.id.user_list_item_info:
                            // The name, project, date and info fields open the guest detail screen
                            // with the guest serialized to JSON, taken from the shared list at the
                            // holder's position minus one.
                            ARouter.getInstance().build("/activity/myuserinfo").withString("guestUserInfo", JSON.toJSONString(items.get(getPosition() - 1))).navigation();
                            break;
                        case R.id.money:
                            // The money field opens the balance screen with no extras.
                            ARouter.getInstance().build("/activity/balance").navigation();
                            break;
                        case R.id.tv_business_phone:
                            // The guest comes from the tag set in onBindViewHolder rather than
                            // from the position, so the dialog uses the guest most recently bound
                            // to this row.
                            final Guest item1 = (Guest) v.getTag();
                            new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Only a confirmed dialog builds the ACTION_CALL intent; if
                                    // CALL_PHONE is not granted, the call is skipped and this code
                                    // leaves the dialog open.
                                    if (confirm) {
                                        //确认后拨打电话
                                        Intent intent2 = new Intent(Intent.ACTION_CALL);
                                        Uri data2 = Uri.parse("tel:" + item1.business_phone);
                                        intent2.setData(data2);
                                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                                                == PackageManager.PERMISSION_GRANTED) {
                                            mContext.startActivity(intent2);
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            })
                                    .setTitle("提示")
                                    .setContent("是否给商家[" + item1.business_title + "]拨打电话")
                                    .setPositiveButton("确定")
                                    .setNegativeButton("取消").show();
                            break;

                        case R.id.user_list_item_phone:
                            // Same flow as the business call, but it dials the guest's own phone
                            // and names the guest in the prompt.
                            Guest item = (Guest) v.getTag();
                            new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        //确认后拨打电话
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + item.phone);
                                        intent.setData(data);
                                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                                                == PackageManager.PERMISSION_GRANTED) {
                                            mContext.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            })
                                    .setTitle("提示")
                                    .setContent("是否给客户[" + item.name + "]拨打电话")
                                    .setPositiveButton("确定")
                                    .setNegativeButton("取消").show();
                            break;
                    }
                }
            };
            // Views are looked up once per holder; money is not kept as a field because it only
            // needs the click listener.
            userListItemName = (TextView) itemView.findViewById(R.id.user_list_item_name);
            userListItemPhone = (TextView) itemView.findViewById(R.id.user_list_item_phone);
            userListItemProject = (TextView) itemView.findViewById(R.id.user_list_item_project);
            userListItemDate = (TextView) itemView.findViewById(R.id.user_list_item_date);
            userListItemInfo = (TextView) itemView.findViewById(R.id.user_list_item_info);
            tvBusinessPhone = (TextView) itemView.findViewById(R.id.tv_business_phone);
            TextView money = (TextView) itemView.findViewById(R.id.money);
            state = (TextView) itemView.findViewById(R.id.state);

            userListItemName.setOnClickListener(handler);
            userListItemPhone.setOnClickListener(handler);
            userListItemProject.setOnClickListener(handler);
            userListItemDate.setOnClickListener(handler);
            userListItemInfo.setOnClickListener(handler);
            money.setOnClickListener(handler);
            tvBusinessPhone.setOnClickListener(handler);
        }
    }

    @Override
    public MyGuestListViewItemAdapter.MyGuestListViewItemAdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder gets the adapter's list and Context so its click handler can reach them
        // without a reference to the adapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_user_list_item, viewGroup, false);

        return new MyGuestListViewItemAdapterHolder(view, mItems, mContext);
    }

    @Override
    public void onBindViewHolder(MyGuestListViewItemAdapterHolder viewHolder, int i) {
        Guest item = mItems.get(i);
        viewHolder.userListItemName.setText(item.name);
        viewHolder.userListItemProject.setText(item.project_title);
        viewHolder.userListItemDate.setText(item.format_date);
        viewHolder.state.setText(item.state_name);
        // The guest is stored as a tag on both phone views so the click handler can read it back
        // on tap.
        viewHolder.userListItemPhone.setTag(item);
        viewHolder.tvBusinessPhone.setTag(item);
        // Guests whose state string is "9" or "5" have the business-phone view hidden. INVISIBLE
        // keeps its layout space, and because rows are recycled the else branch is needed to show
        // it again.
        if ("9".equals(item.state) || "5".equals(item.state)) {
            viewHolder.tvBusinessPhone.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvBusinessPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (mItems == null) {
            return 0;
        }
        return mItems.size();
    }
}
