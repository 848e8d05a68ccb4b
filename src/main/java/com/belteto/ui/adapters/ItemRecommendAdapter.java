/*
 * Holder for one banner page that shows a list of recommended projects as a grid. createView
 * inflates the page layout and keeps a reference to its GridView. UpdateUI then gives that grid a
 * new ItemRecommendGoodsAdapter over the page's list, so it relies on createView having run first
 * on the same instance.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;

import java.util.List;

import javax.inject.Inject;

public class ItemRecommendAdapter implements Holder<List<Project>> {
    private GridView gv_recommend_goods;

    @Inject
    ItemRecommendAdapter() {

    }

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_recommend, null);
        gv_recommend_goods = (GridView)itemView.findViewById(R.id.gv_recommend_goods);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<Project> data) {
        // A new adapter is built on every update instead of refreshing the previous one.
        gv_recommend_goods.setAdapter(new ItemRecommendGoodsAdapter(context,data));
    }

}
