/*
 * Shows a horizontal row of project tabs. The selected tab comes from a grade that the presenter
 * stores in shared preferences. refreshData writes that grade and reads it back, and binding
 * compares each row's id with the value read. Tapping a tab records the id and asks the presenter
 * to load projects for it. The new highlight appears only on the next refreshData.
 */
package com.belteto.ui.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.mvp.presenter.DiscoveryPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class DiscoveryViewITopProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private DiscoveryPresenter discoveryPresenter;
    private int grade_id;
    private int old_grade_id;
    private List<Project> result;
    private int flag;
    /**
     * The grade read back from shared preferences; it alone decides which row is highlighted.
     */
    private int grade_id_Pref;

    @Inject
    DiscoveryViewITopProjectAdapter(int flag, DiscoveryPresenter _mDiscoveryPresenter) {
        this.flag = flag;
        this.discoveryPresenter = _mDiscoveryPresenter;
        this.result = new ArrayList<>();
    }

    void refreshData(ArrayList<Project> businessesGradeList, int _mgrade_id) {
        result.clear();
        result.addAll(businessesGradeList);
        // A new grade id is saved as given. A repeated id saves grade_id instead, which holds the
        // id last given or tapped here. old_grade_id starts at 0, so a first call with 0 takes the
        // else branch.
        if (old_grade_id != _mgrade_id) {
            discoveryPresenter.setSharedPreferencesGrade(_mgrade_id);
            old_grade_id = _mgrade_id;
            grade_id = _mgrade_id;
        } else {
            discoveryPresenter.setSharedPreferencesGrade(grade_id);
        }
        // Reads back what was just stored. For example, refreshing with 5, then tapping 7, then
        // refreshing with 5 again stores 7, so tab 7 is highlighted.
        grade_id_Pref = discoveryPresenter.getSharedPreferencesGrade();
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
        // Each row's own id drives both its highlight and the tag used by its click handler.
        int row_grade_id = result.get(position).id;
        if (row_grade_id == grade_id_Pref) {
            itemViewHolder.text_type_title.setBackgroundResource(R.drawable.grade_text_border_select);
            itemViewHolder.text_type_title.setTextColor(Color.parseColor("#F44336"));
        } else {
            itemViewHolder.text_type_title.setBackgroundResource(R.drawable.grade_text_border);
            itemViewHolder.text_type_title.setTextColor(Color.parseColor("#BDBDBD"));
        }
        itemViewHolder.text_type_title.setTag(row_grade_id);
        itemViewHolder.text_type_title.setText(result.get(position).title);
        itemViewHolder.text_type_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped id for the next repeated refreshData and requests projects
                // for it, without redrawing the tabs.
                grade_id = (int) v.getTag();
                discoveryPresenter.byTypeGetProject(grade_id, -1, flag);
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
