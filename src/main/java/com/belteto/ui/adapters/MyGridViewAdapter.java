/*
 * Shows one page of a larger BusinessGrade list in a grid. The adapter holds the full list plus a
 * page index and a page size, and every position it reports is offset by mIndex * mPagerSize into
 * that list. getView inflates the layout id given in the constructor and reuses cells through a
 * tagged ViewHolder. It then loads each cover image with Glide and routes a tap to the business
 * list screen with the grade's id and title.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessGrade;

import java.util.ArrayList;
import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
    private int mIndex;// 当前页数
    private int mPagerSize;// 每页显示的最大数量
    /**
     * Layout resource inflated for each cell; it must contain views with the ids proName and
     * imgUrl.
     */
    private int res;
    private Context context;
    private List<BusinessGrade> listData;
    private LayoutInflater inflater;


    public MyGridViewAdapter(Context context, List<BusinessGrade> _listData, int mIndex, int mPagerSize, int _res) {
        this.context = context;
        this.listData = _listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        this.res = _res;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the held list's contents in place, creating an empty list only if none was given,
     * then asks the grid to redraw.
     */
    public void setData(List<BusinessGrade> _listData) {
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        listData.addAll(_listData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        /**
         * 先做判断，假如传递过来的数据总数，大于 图标的每页最大数量mPagerSize时，每页返回显示每页最大数mPagerSize数量； <br>
         * 反之，则有多少则显示多少
         */
        if (listData.size() > (mIndex + 1) * mPagerSize) {
            return mPagerSize;
        } else {
            return listData.size() - mIndex * mPagerSize;
        }
    }

    @Override
    public Object getItem(int position) {
        return listData.get(mIndex * mPagerSize + position);
    }

    @Override
    public long getItemId(int position) {
        return mIndex * mPagerSize + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(res, parent, false);
            holder = new ViewHolder();
            holder.proName = (TextView) convertView.findViewById(R.id.proName);
            holder.imgUrl = (ImageView) convertView.findViewById(R.id.imgUrl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Converts the page-local position into an index into the full list; for example, position
        // 1 on page 2 with 4 per page gives index 9.
        final int pos = position + mIndex * mPagerSize;

        //设置内容
        BusinessGrade bean = listData.get(pos);
        holder.proName.setText(bean.title);
        Uri uri = Uri.parse("https://media.example/" + bean.cover);
        holder.imgUrl.setImageURI(uri);
        Glide.with(context).load("https://media.example/" + bean.cover).into(holder.imgUrl);

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/businesslist").withInt("businessGradeId",
                        listData.get(pos).id.intValue())
                        .withString("businessGradeTitle", listData.get(pos).title)
                        .navigation();
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView imgUrl;
        private TextView proName;
    }
}
