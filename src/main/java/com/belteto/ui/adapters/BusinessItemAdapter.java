/*
 * Supplies a fixed set of business menu cells to a GridView, each cell an icon with a label. The
 * label array and the drawable array are paired by index, so both must keep the same length and
 * order, and getCount follows the label array. Each cell's height comes from the GridView passed
 * to the constructor, so that reference must be the grid this adapter is attached to.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteto.R;

public class BusinessItemAdapter extends BaseAdapter {

    private Context context;
    private GridView mGv;

    /**
     * There are fourteen labels, and index i here goes with index i in arrImages; getItem returns
     * the label string itself.
     */
    private String[] arrText = {"我的客户","我的团队","店铺设置","我的钱包","我的二维码","我的报名","我的关注","客户服务","服务选择","认证申请","我的物品","商家承诺","反馈建议","代理协议"};
    private int[] arrImages = {
            R.drawable.my_my_client,//我的客户
            R.drawable.my_my_maker,//我的团队
            R.drawable.my_store_setting,//店铺设置
            R.drawable.my_wallet,// 我的钱包
            R.drawable.my_code,// 我的二维码
            R.drawable.my_registration,// 我的报名
            R.drawable.my_attention,// 我的关注
            R.drawable.my_customer_service,// 客户服务
            R.drawable.service_list,// 服务选择
            R.drawable.authentication_list,// 认证申请
            R.drawable.ic_material,// 我的物品
            R.drawable.promise,// 商家承诺
            R.drawable.feedback,// 反馈建议
            R.drawable.user_agreement,// 代理协议
    };

    public BusinessItemAdapter(Context context, GridView gv) {
        this.context = context;
        this.mGv = gv;
    }

    @Override
    public int getCount() {
        return arrText!=null?arrText.length:0;
    }

    @Override
    public Object getItem(int position) {
        return arrText[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder{
        ImageView iv;
        TextView tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // Views are looked up when a cell is first inflated; icon and label are set for the
        // position each time, so a recycled cell shows its new entry.
        if(convertView==null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.business_gridview_item, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_item);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        holder.iv.setBackgroundResource(arrImages[position]);
        holder.tv.setText(arrText[position]);
        // Cell height is a quarter of the grid's width; for example, a 1080-pixel-wide grid gives
        // cells 270 pixels tall, while a grid with zero width gives zero-height cells.
        int width = mGv.getWidth()/4;
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width);
        convertView.setLayoutParams(param);
        return convertView;
    }
}
