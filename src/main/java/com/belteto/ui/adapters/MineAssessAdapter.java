/*
 * List adapter for Guest entries on an assessment screen, built on the BGA AdapterView adapter
 * base. Callers load data through setData or addMoreDatas together with a page number. That number
 * is kept for the whole adapter, and fillData uses it to decide which of the two action buttons
 * each row shows. Both buttons are registered for child clicks so the host can react to them.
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

public class MineAssessAdapter extends BGAAdapterViewAdapter<Guest> {
    /**
     * Tab selector shared by every row: 1 reveals the assess action and 2 reveals the view-assess
     * action.
     */
    private int page;

    @Inject
    MineAssessAdapter(Context context) {
        super(context, R.layout.fragment_mine_asses_list_item);
    }

    public void setData(ArrayList<Guest> mProjectList,int mPages){
        this.page = mPages;
        this.setDatas(mProjectList);
    }

    /**
     * Records the page, then calls the library's one-argument addMoreDatas to append the items.
     */
    public void addMoreDatas(ArrayList<Guest> mProjectList,int mPages){
        this.page = mPages;
        this.addMoreDatas(mProjectList);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.tv_doing_assess);
        viewHolderHelper.setItemChildClickListener(R.id.tv_look_assess);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, Guest model) {
        String host = "https://crm.example/";
        String url =host+model.project_cover;
        Uri uri = Uri.parse(url);
        // The cover path is appended to a fixed host and the image is loaded at 200 by 300.
        ImageUtils.load(mContext, uri, (ImageView) viewHolderHelper.getConvertView().findViewById(R.id.iv_project_icon), 200, 300);
        // Only page 1 or 2 changes visibility; any other value leaves the layout as it is.
        if (page == 1){
            viewHolderHelper.setVisibility(R.id.tv_doing_assess,View.VISIBLE);
        }else if(page == 2){
            viewHolderHelper.setVisibility(R.id.tv_look_assess,View.VISIBLE);
        }
        viewHolderHelper.setText(R.id.tv_item_normal_title,model.project_title);
    }
}
