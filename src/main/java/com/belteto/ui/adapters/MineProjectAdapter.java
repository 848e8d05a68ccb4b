/*
 * List adapter for the user's own projects, filling each row with the cover, title, visibility
 * state and two earnings lines. The adapter-wide page value, set through setData or addMoreDatas,
 * decides which sections of the row layout are hidden. Page 1 shows a visibility label and hides
 * the second button group, while page 2 hides the first group, the order area and the state label.
 * Seven child views are registered for clicks so the host can tell the edit, shelve, order and
 * service actions apart.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.ImageUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class MineProjectAdapter extends BGAAdapterViewAdapter<Project> {
    /**
     * Applies to every row, not to each item separately. It is set with each data change, so
     * fillData reads the current value.
     */
    private int page;

    @Inject
    MineProjectAdapter(Context context){
        super(context, R.layout.fragment_mine_project_grounding_list_item);
    }

    public void setData(ArrayList<Project> mprojectlist,int mpages){
        this.page = mpages;
        this.setDatas(mprojectlist);
    }

    /**
     * Stores the page, then the library's one-argument overload appends the items.
     */
    public void addMoreDatas(ArrayList<Project> mprojectlist,int mpages){
        this.page = mpages;
        this.addMoreDatas(mprojectlist);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.xiajia_bianji);
        viewHolderHelper.setItemChildClickListener(R.id.xiajia);
        viewHolderHelper.setItemChildClickListener(R.id.shangjia);
        viewHolderHelper.setItemChildClickListener(R.id.bianji);
        viewHolderHelper.setItemChildClickListener(R.id.tv_order);
        viewHolderHelper.setItemChildClickListener(R.id.ll_project_info);
        viewHolderHelper.setItemChildClickListener(R.id.tv_service);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, Project model) {
        // Built on every bind. It prints two decimals and at least one integer digit, so 3 becomes
        // 3.00.
        DecimalFormat fnum = new  DecimalFormat("##0.00");
        String host = "https://crm.example/";
        String url =host+model.cover;
        Uri uri = Uri.parse(url);
        ImageUtils.load(mContext, uri, (ImageView) viewHolderHelper.getConvertView().findViewById(R.id.iv_project_icon), 200, 300);
        if(page == 1){
           // An isshow of 1 selects the visible-only-to-me label; any other value selects the
           // visible-to-everyone label.
           if(model.isshow == 1){
                viewHolderHelper.setText(R.id.tv_project_state,"仅自己可见");
            }else{
                viewHolderHelper.setText(R.id.tv_project_state,"所有人可见");
            }
            viewHolderHelper.setVisibility(R.id.ll_ll2,View.GONE);
        }else if (page == 2){
            viewHolderHelper.setVisibility(R.id.ll_ll1,View.GONE);
            viewHolderHelper.setVisibility(R.id.ll_line,View.GONE);
            viewHolderHelper.setVisibility(R.id.ll_order,View.GONE);
            viewHolderHelper.setVisibility(R.id.view_state_background,View.GONE);
            viewHolderHelper.setVisibility(R.id.tv_project_state,View.GONE);
        }
        // Agency earnings: when daili_flag is 0 and daili is not empty, the percentage is applied
        // to reference_price. For example, "5" with 1000 gives 5/100*1000 = 50, and the text gains
        // 50.00元. A nonzero flag replaces the line with a fixed message. A non-numeric daili makes
        // parseFloat throw NumberFormatException.
        String reference_price = "申请代理能赚 "+model.daili+"% 左右 ";
        if(model.daili_flag == 0){
            if("".equals(model.daili) || model.daili == null){
            }else{
                reference_price += fnum.format((Float.parseFloat(model.daili)/100)*model.reference_price)+"元";
            }
        }else{
            reference_price = "当前项目不存在代理分润";
        }
        // Referral earnings use income the same way, but no flag is checked.
        String income_price = "介绍客户能赚 "+model.income+"% 左右 ";
        if("".equals(model.income) || model.income == null){

        }else{
            income_price+= fnum.format((Float.parseFloat(model.income)/100)*model.reference_price)+"元";
        }
        viewHolderHelper.setText(R.id.tv_reference_price,reference_price);
        // When material_flag is 1, the referral text is replaced by the material quantity, unit
        // and title. The agency line turns INVISIBLE, so the row keeps its height.
        if(model.material_flag == 1){
            income_price = "介绍客户能赚:"+model.material_number+model.material_unit+model.material_title;
            viewHolderHelper.getView(R.id.tv_reference_price).setVisibility(View.INVISIBLE);
        }else{
            viewHolderHelper.getView(R.id.tv_reference_price).setVisibility(View.VISIBLE);
        }

        viewHolderHelper.setText(R.id.tv_item_normal_income,income_price);
        viewHolderHelper.setText(R.id.tv_item_normal_title,model.title);
    }
}
