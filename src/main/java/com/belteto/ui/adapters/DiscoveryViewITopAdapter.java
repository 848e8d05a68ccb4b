/*
 * Shows a horizontal row of grade tabs. The tab whose id equals the grade passed to refreshData is
 * drawn selected. Tapping a tab asks the presenter to load data for that grade, choosing the
 * business or project request by the fragment position. The selection is redrawn only on the next
 * refreshData.
 */
package com.belteto.ui.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.mvp.presenter.DiscoveryPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class DiscoveryViewITopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private DiscoveryPresenter discoveryPresenter;
    private int grade_id;
    private int old_grade_id;
    private List<BusinessGrade> result;
    private int flag;
    private int fragment_position;
    @Inject
    DiscoveryViewITopAdapter(int flag, DiscoveryPresenter _mDiscoveryPresenter) {
        this.flag = flag;
        this.discoveryPresenter = _mDiscoveryPresenter;
        this.result = new ArrayList<>();
    }

    /**
     * Replaces the tab list and remembers both the selected grade and the fragment position that
     * the click handler reads.
     */
    void refreshData(ArrayList<BusinessGrade> businessesGradeList, int _mgrade_id, int _mFragmentPosition) {
        this.fragment_position = _mFragmentPosition;
        result.clear();
        result.addAll(businessesGradeList);
        this.old_grade_id = _mgrade_id;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_discovery_top_type_list_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The id is boxed, so intValue unboxes it. The shared grade_id field is overwritten on
        // each bind, and again on each click.
        grade_id = result.get(position).id.intValue();
        if (grade_id == old_grade_id) {
            itemViewHolder.text_type_title.setBackgroundResource(R.drawable.grade_text_border_select);
            itemViewHolder.text_type_title.setTextColor(Color.parseColor("#F44336"));
        } else {
            itemViewHolder.text_type_title.setBackgroundResource(R.drawable.grade_text_border);
            itemViewHolder.text_type_title.setTextColor(Color.parseColor("#BDBDBD"));
        }
        itemViewHolder.text_type_title.setTag(grade_id);
        itemViewHolder.text_type_title.setText(result.get(position).title);
        itemViewHolder.text_type_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does not change the highlight here; the tapped id is read back from the
                // tag set during binding.
                grade_id = (int) v.getTag();
                // Position 0 loads businesses, position 1 loads projects, and any other position
                // makes no request.
                if (fragment_position == 0) {
                    discoveryPresenter.byTypeGetBusiness(grade_id, -1, flag);
                } else if (fragment_position == 1) {
                    discoveryPresenter.byTypeGetProject(grade_id, -1, flag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return result == null ? 0 : result.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView text_type_title;

        ItemViewHolder(View itemView) {
            super(itemView);
            text_type_title = itemView.findViewById(R.id.text_type_title);
        }
    }

}
