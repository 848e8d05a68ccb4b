/*
 * List adapter for Guest orders shown in several status tabs. setData and addMoreDatas store a tab
 * number shared by all rows. fillData uses that number to pick the action label, which timestamp
 * the date line shows, and which sections are visible. The tab number is also set as the tag of
 * the action button, so a handler on that button can tell which confirmation applies.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.utils.ImageUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineUserAdapter extends BGAAdapterViewAdapter<Guest> {
    /**
     * Values 1 to 4 select the order, accept, complete and close layouts; any other value leaves
     * only the common fields filled.
     */
    private int page;
    @Inject
    MineUserAdapter(Context context) {
        super(context, R.layout.fragment_guest_user_wait_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.is_ok);
        viewHolderHelper.setItemChildClickListener(R.id.user_info);
        viewHolderHelper.setItemChildClickListener(R.id.admin_info);
        viewHolderHelper.setItemChildClickListener(R.id.ll_close);
        viewHolderHelper.setItemChildClickListener(R.id.iv_project_icon);
        viewHolderHelper.setItemChildClickListener(R.id.tv_item_normal_title);
    }

    public void setData(ArrayList<Guest> mGuestList,int mPages){
        this.page = mPages;
        this.setDatas(mGuestList);
    }

    public void addMoreDatas(ArrayList<Guest> mGuestList,int mPages){
        this.page = mPages;
        this.addMoreDatas(mGuestList);
    }
    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, Guest model) {
        String host = "https://crm.example/";
        String url =host+model.project_cover;
        Uri uri = Uri.parse(url);
        ImageUtils.load(mContext, uri, (ImageView) viewHolderHelper.getConvertView().findViewById(R.id.iv_project_icon), 200, 300);
        // Each value is set as given; the date set here is overwritten below with a labelled
        // timestamp when the page is 1 to 4.
        viewHolderHelper.setText(R.id.tv_item_normal_title,model.title)
                .setText(R.id.tv_item_normal_detail,model.describe)
                .setText(R.id.user_number,model.user_number)
                .setText(R.id.date,model.format_date)
                .setText(R.id.user_name,model.name)
                .setText(R.id.user_phone,model.phone)
                .setText(R.id.admin_rela_name,model.real_name)
                .setText(R.id.admin_account,model.account)
                .setText(R.id.user_remarks,model.remarks)
                ;

        // The page goes on the button as its tag, so code reading the tag can tell which tab the
        // button belongs to.
        viewHolderHelper.setTag(R.id.is_ok,page);
        // Page 1 shows the accept label with the order time and hides the guest details. Page 2
        // shows the complete label with the accept time and reveals the guest details and the
        // close area.
        if(page == 1){
            viewHolderHelper.setText(R.id.is_ok,"确认接单");
            viewHolderHelper.setText(R.id.date,"下单时间:"+model.format_date);
            viewHolderHelper.setVisibility(R.id.ll_guest_info,View.GONE);
        }else if (page == 2){
            viewHolderHelper.setText(R.id.is_ok,"确认完单");
            viewHolderHelper.setText(R.id.date,"接单时间:"+model.format_accept_date);
            viewHolderHelper.setVisibility(R.id.ll_guest_info,View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.ll_close,View.VISIBLE);
        }else if (page == 3){
            viewHolderHelper.setText(R.id.date,"完单时间:"+model.format_detail_date);
            viewHolderHelper.setVisibility(R.id.ll_guest_info,View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.is_ok,View.GONE);
            viewHolderHelper.setVisibility(R.id.ll_close,View.GONE);
        }else if(page == 4){
            viewHolderHelper.setText(R.id.date,"关闭时间:"+model.format_close_date);
            viewHolderHelper.setVisibility(R.id.ll_guest_info,View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.is_ok,View.GONE);
            viewHolderHelper.setVisibility(R.id.ll_close,View.GONE);
        }
        // The remarks block is hidden only when remarks is exactly the empty string. A null
        // remarks value fails equals and takes the visible branch.
        if("".equals(model.remarks)){
            viewHolderHelper.setVisibility(R.id.ll_tips,View.GONE);
            viewHolderHelper.setVisibility(R.id.user_remarks,View.GONE);
        }else{
            viewHolderHelper.setVisibility(R.id.ll_tips,View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.user_remarks,View.VISIBLE);
        }

    }
}
