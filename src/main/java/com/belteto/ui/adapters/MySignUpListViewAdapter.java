/*
 * Shows SignUp records in a list through the BGA adapter base and opens a project detail screen
 * when a row's content area is tapped. fillData writes the project title, creation date and a
 * training-state label, registers ll_content as a clickable child and tags it with the bound
 * SignUp. The child-click listener set in setItemChildListener reads that tag back and copies the
 * sign-up's project fields into a new Project. It then passes the Project as JSON to the goods
 * info screen.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.SignUp;

import javax.inject.Inject;

public class MySignUpListViewAdapter extends BGAAdapterViewAdapter<SignUp> {

    @Inject
    public MySignUpListViewAdapter(Context context) {
        super(context, R.layout.fragment_my_sign_up_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The tag is the model set in fillData, so the listener does not depend on the
                // position argument.
                SignUp model = (SignUp) childView.getTag();
                Project projectModel = new Project();
                projectModel.id = model.project_id;
                projectModel.title = model.project_title;
                projectModel.business_gift = model.business_gift;
                projectModel.business_subsidy = model.business_subsidy;
                projectModel.business_conditions = model.business_conditions;
                projectModel.reference_price_flag = model.project_reference_price_flag;
                projectModel.subsidy = model.project_subsidy;
                projectModel.income = model.project_income;
                projectModel.reference_price = model.project_reference_price;
                projectModel.minimum = model.project_minimum;
                projectModel.describe = model.project_describe;
                projectModel.isshow = model.isshow;
                projectModel.business_phone = model.business_phone;
                projectModel.business_name = model.business_title;
                // business is held as a string and parsed to an int; a null or non-numeric value
                // throws NumberFormatException, and the navigation does not happen.
                projectModel.business_id = Integer.parseInt(model.business);
                projectModel.agent = model.agent;
                projectModel.agent_type = model.agent_type;
                projectModel.promise = model.promise;
                projectModel.material_flag = model.material_flag;
                projectModel.material_number = model.material_number;
                projectModel.material_title = model.material_title;
                projectModel.material_unit = model.material_unit;
                ARouter.getInstance().build("/activity/goodsinfo").withString("projectJson", JSON.toJSONString(projectModel)).navigation();
            }
        });
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, SignUp model) {
        // State 0 is labelled as not trained and 1 as trained; any other state leaves the label as
        // an empty string.
        String state = "";
        switch (model.state) {
            case 0:
                state = "未培训";
                break;
            case 1:
                state = "已培训";
                break;
        }
        viewHolderHelper.setText(R.id.sign_up_list_project, model.project_title)
                .setText(R.id.sign_up_list_date, model.create_date)
                .setText(R.id.sign_up_list_state, state);

        // Registered on every bind together with the tag, so a recycled row carries the model of
        // its current position.
        viewHolderHelper.setItemChildClickListener(R.id.ll_content);
        viewHolderHelper.setTag(R.id.ll_content, model);
    }
}
