/*
 * Drives a RecyclerView over the editor's block list plus one trailing footer row: positions 0 to
 * size-1 map to datas and position size is the footer. Row buttons only report what was tapped.
 * Up, down and delete go to OnDownUpChangeListener, and inserts go to OnItemClickListener with a
 * block type and an index. Changing datas and notifying is left to the owner of those listeners.
 * Image and text taps record curClickItemIndex before starting the picker or the text screen on
 * mActivity, so the result handler can read it back. Drag and swipe callbacks change datas in
 * place and notify directly.
 */
package com.belteto.ui.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.EContent;
import com.belteto.commonlibs.utils.GlideLoader;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;

import java.util.Collections;
import java.util.List;

/**
 * Rows of the rich content editor: one per block (an image or a text) with buttons to move it up
 * or down, delete it and insert an image or a text block before it, and a last row that appends
 * one. Tapping an image picks a replacement (request 222), tapping a text opens the text editor
 * (request 1005); getCurClickItemIndex tells the editor which block the result belongs to. The
 * list is the editor's own: moves, deletes and inserts are reported through the listeners, drags
 * (ItemTouchHelperAdapter) change it here.
 */
public class RichEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * View types from getItemViewType; only the last position, datas.size(), gets TYPE_FOOT.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOT = 1;
    /**
     * Request codes under which mActivity receives the picked image and the edited text in its
     * result callback.
     */
    private static final int REQUEST_CODE_CHANGE_IMG = 222;
    private static final int REQUEST_CODE_EDIT_TXT = 1005;

    private final Activity mActivity;
    /**
     * Held by reference, not copied, so the owner's edits and the drag callbacks here change the
     * same list; every size check reads its current state.
     */
    private final List<EContent> datas;
    /**
     * -1 until an image or text is tapped, then the adapter position of that row at tap time;
     * later moves and deletes do not update it.
     */
    private int curClickItemIndex = -1;
    private OnDownUpChangeListener onDownUpChangeListener;
    private OnItemClickListener onItemClickListener;

    public RichEditorAdapter(Activity activity, List<EContent> datas) {
        this.mActivity = activity;
        this.datas = datas;
    }

    public int getCurClickItemIndex() {
        return curClickItemIndex;
    }

    /**
     * Height of a shown row, the distance a row travels when it swaps with its neighbour.
     */
    public int getItemHight(LinearLayoutManager layoutManager) {
        // Uses the first attached child only; 0 when nothing is laid out yet. Image rows and text
        // rows may differ in height, and only the first child's height counts.
        View child = layoutManager.getChildAt(0);
        return child == null ? 0 : child.getHeight();
    }

    public void setOnDownUpChangeListener(OnDownUpChangeListener onDownUpChangeListener) {
        this.onDownUpChangeListener = onDownUpChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra for the footer, so an empty list still shows one row with the two append
        // buttons.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 blocks, positions 0 to 2 are blocks and position 3 is the footer.
        return position == datas.size() ? TYPE_FOOT : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOT) {
            // Footer listeners are set once per holder and read datas.size() at click time, so the
            // append index always matches the list's current end.
            final FootHolder holder = new FootHolder(inflater.inflate(R.layout.item_rich_editor_foot, parent, false));
            holder.tvAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insert("img", datas.size());
                }
            });
            holder.tvAddTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insert("txt", datas.size());
                }
            });
            return holder;
        }
        final ItemHolder holder = new ItemHolder(inflater.inflate(R.layout.item_rich_editor, parent, false));
        // One listener per holder serves all seven controls and dispatches on view id; it reads
        // holder.getAdapterPosition() at click time instead of a bind-time position, so it stays
        // correct after moves.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION appears while a removal is pending; the size check rejects a holder
                // whose index is past the end after datas shrank.
                if (position == RecyclerView.NO_POSITION || position >= datas.size()) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.tv_item_up) {
                    // Up does nothing on the first row and down on the last, matching the buttons
                    // hidden in onBindViewHolder.
                    if (onDownUpChangeListener != null && position > 0) {
                        onDownUpChangeListener.onUp(v, position);
                    }
                } else if (id == R.id.tv_item_down) {
                    // Example: with 4 blocks, down is accepted for positions 0 to 2 only.
                    if (onDownUpChangeListener != null && position < datas.size() - 1) {
                        onDownUpChangeListener.onDown(v, position);
                    }
                } else if (id == R.id.tv_item_drop) {
                    if (onDownUpChangeListener != null) {
                        onDownUpChangeListener.onDrop(v, position);
                    }
                } else if (id == R.id.tv_item_add_img) {
                    // Passes the tapped row's own position as the insertion index.
                    insert("img", position);
                } else if (id == R.id.tv_item_add_txt) {
                    insert("txt", position);
                } else if (id == R.id.iv_item_image) {
                    // Set before the picker opens so the image result can be matched to this
                    // block.
                    curClickItemIndex = position;
                    changeImage();
                } else if (id == R.id.tv_item_text) {
                    curClickItemIndex = position;
                    // The whole block travels as a JSON string under key eContent; the edited
                    // result comes back to mActivity with REQUEST_CODE_EDIT_TXT.
                    ARouter.getInstance().build("/activity/contenttext")
                            .withString("eContent", JSON.toJSONString(datas.get(position)))
                            .navigation(mActivity, REQUEST_CODE_EDIT_TXT);
                }
            }
        };
        holder.tvUp.setOnClickListener(listener);
        holder.tvDown.setOnClickListener(listener);
        holder.tvDrop.setOnClickListener(listener);
        holder.tvAddImg.setOnClickListener(listener);
        holder.tvAddTxt.setOnClickListener(listener);
        holder.ivImage.setOnClickListener(listener);
        holder.tvText.setOnClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer has no data to bind; its listeners were set when it was created.
        if (!(viewHolder instanceof ItemHolder)) {
            return;
        }
        ItemHolder holder = (ItemHolder) viewHolder;
        EContent eContent = datas.get(position);
        if ("img".equals(eContent.getType())) {
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.tvText.setVisibility(View.GONE);
            // A null or empty url shows the placeholder, as for an image block whose picture has
            // not been chosen yet.
            if (eContent.getUrl() == null || "".equals(eContent.getUrl())) {
                holder.ivImage.setImageResource(R.drawable.ic_placeholder);
            } else {
                new GlideLoader().displayImage(mActivity, eContent.getUrl(), holder.ivImage);
            }
        } else {
            holder.ivImage.setVisibility(View.GONE);
            holder.tvText.setVisibility(View.VISIBLE);
            holder.tvText.setText(eContent.getContent());
        }
        // INVISIBLE rather than GONE keeps the buttons' space, so rows keep the same layout at
        // either end of the list.
        holder.tvUp.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.tvDown.setVisibility(position < datas.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only forwards the request; with no listener set, the insert and append taps do nothing.
     */
    private void insert(String itemType, int index) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(itemType, index);
        }
    }

    /**
     * Picks one image to replace the tapped one.
     */
    private void changeImage() {
        // Single selection with a camera entry and files under "/temp"; the result goes to
        // mActivity with request code 222.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(mActivity, R.color.titleBlue))
                .titleBgColor(ContextCompat.getColor(mActivity, R.color.titleBlue))
                .titleSubmitTextColor(ContextCompat.getColor(mActivity, R.color.white))
                .titleTextColor(ContextCompat.getColor(mActivity, R.color.white))
                .mutiSelect(false)
                .filePath("/temp")
                .showCamera()
                .requestCode(REQUEST_CODE_CHANGE_IMG)
                .build();
        ImageSelector.open(mActivity, imageConfig);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder) {
        // Both positions are read now because holders can be rebound during a drag.
        int from = fromHolder.getAdapterPosition();
        int to = toHolder.getAdapterPosition();
        // Rejects NO_POSITION and the footer, whose position equals datas.size().
        if (from < 0 || to < 0 || from >= datas.size() || to >= datas.size()) {
            return;
        }
        // Adjacent swaps shift the blocks in between. Example: moving 1 to 4 swaps (1,2), (2,3)
        // and (3,4), so the block at 1 ends at 4 and blocks 2 to 4 each move up one. This matches
        // what notifyItemMoved animates.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(datas, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(datas, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder holder) {
        // A swipe removes the block from datas here, unlike the delete button, which goes to
        // onDrop.
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < datas.size()) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // Highlights the row while it is being dragged; onItemClear resets the colour to 0, which
        // is transparent.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black_12));
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setBackgroundColor(0);
    }

    /**
     * Positions passed here are adapter positions, equal to datas indices because the footer comes
     * last.
     */
    public interface OnDownUpChangeListener {
        void onDown(View view, int postion);

        void onUp(View view, int postion);

        void onDrop(View view, int postion);
    }

    /**
     * itemType is "img" or "txt"; index ranges from 0 to datas.size(), where datas.size() means
     * append.
     */
    public interface OnItemClickListener {
        void onClick(String itemType, int index);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvText;
        final TextView tvUp;
        final TextView tvDown;
        final TextView tvDrop;
        final TextView tvAddImg;
        final TextView tvAddTxt;

        ItemHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_item_image);
            tvText = (TextView) itemView.findViewById(R.id.tv_item_text);
            tvUp = (TextView) itemView.findViewById(R.id.tv_item_up);
            tvDown = (TextView) itemView.findViewById(R.id.tv_item_down);
            tvDrop = (TextView) itemView.findViewById(R.id.tv_item_drop);
            tvAddImg = (TextView) itemView.findViewById(R.id.tv_item_add_img);
            tvAddTxt = (TextView) itemView.findViewById(R.id.tv_item_add_txt);
        }
    }

    static class FootHolder extends RecyclerView.ViewHolder {
        final TextView tvAddImg;
        final TextView tvAddTxt;

        FootHolder(View itemView) {
            super(itemView);
            tvAddImg = (TextView) itemView.findViewById(R.id.tv_add_img);
            tvAddTxt = (TextView) itemView.findViewById(R.id.tv_add_txt);
        }
    }
}
