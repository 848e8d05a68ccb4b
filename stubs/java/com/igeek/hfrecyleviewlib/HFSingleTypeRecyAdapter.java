/* Stand-in for hfrecyleviewlib (com.igeek.hfrecyleviewlib), not served: a one-row-type RecyclerView adapter with an
   optional head and foot view. Only the members the app calls. Rows are inflated from the layout id; the adapter
   keeps its own copy of the data. Sub-view listeners are set on the row's view with that id at every bind. */
package com.igeek.hfrecyleviewlib;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class HFSingleTypeRecyAdapter<T, H extends BasicRecyViewHolder>
        extends RecyclerView.Adapter<BasicRecyViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_FOOT = 2;

    private final int layoutResId;
    private final List<T> datas = new ArrayList<>();
    private final SparseArray<View.OnClickListener> subViewListeners = new SparseArray<>();
    private View headView;
    private View footView;
    private BasicRecyViewHolder.OnItemClickListener itemClickListener;
    private BasicRecyViewHolder.OnItemLongClickListener itemLongClickListener;
    private BasicRecyViewHolder.OnHeadViewClickListener headClickListener;
    private BasicRecyViewHolder.OnFootViewClickListener footClickListener;

    public HFSingleTypeRecyAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract H buildViewHolder(View view);

    public abstract void bindDataToHolder(H holder, T data, int position);

    public void refreshDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendDatas(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setHeadView(View view) {
        headView = view;
        notifyDataSetChanged();
    }

    public void setFootView(View view) {
        footView = view;
        notifyDataSetChanged();
    }

    public void updateFootView(View view) {
        setFootView(view);
    }

    public void setItemClickListener(BasicRecyViewHolder.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(BasicRecyViewHolder.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setHeadClickListener(BasicRecyViewHolder.OnHeadViewClickListener listener) {
        headClickListener = listener;
    }

    public void setFootClickListener(BasicRecyViewHolder.OnFootViewClickListener listener) {
        footClickListener = listener;
    }

    /** Clicks on the view with this id inside any row go to the listener. */
    public void addSubViewListener(int viewId, View.OnClickListener listener) {
        subViewListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    private int headCount() {
        return headView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headCount() + datas.size() + (footView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headView != null && position == 0) {
            return TYPE_HEAD;
        }
        if (footView != null && position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_ITEM;
    }

    @Override
    public BasicRecyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD || viewType == TYPE_FOOT) {
            // A frame that holds the current head or foot view, so updateFootView can swap it.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BasicRecyViewHolder(frame);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        H holder = buildViewHolder(view);
        holder.itemView.setOnClickListener(holder);
        holder.itemView.setOnLongClickListener(holder);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BasicRecyViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEAD) {
            showIn((FrameLayout) holder.itemView, headView, true);
            return;
        }
        if (type == TYPE_FOOT) {
            showIn((FrameLayout) holder.itemView, footView, false);
            return;
        }
        holder.setItemListeners(itemClickListener, itemLongClickListener);
        for (int i = 0; i < subViewListeners.size(); i++) {
            View sub = holder.itemView.findViewById(subViewListeners.keyAt(i));
            if (sub != null) {
                sub.setOnClickListener(subViewListeners.valueAt(i));
            }
        }
        int index = position - headCount();
        bindDataToHolder((H) holder, datas.get(index), index);
    }

    private void showIn(FrameLayout frame, final View view, final boolean head) {
        if (view.getParent() != frame) {
            frame.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        boolean listening = head ? headClickListener != null : footClickListener != null;
        if (listening) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (head && headClickListener != null) {
                        headClickListener.onRecycleHeadClick(view, v);
                    } else if (!head && footClickListener != null) {
                        footClickListener.onReCycleFootClick(view, v);
                    }
                }
            });
        }
    }
}
