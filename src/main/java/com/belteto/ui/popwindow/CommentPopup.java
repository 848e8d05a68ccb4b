/*
 * A popup built on BasePopupWindow that shows a project's name, description and amount range, and
 * reports taps on three labels to a single listener. The base class builds the view through
 * onCreatePopupView. The private constructor then looks up the text views and registers this class
 * as their click handler. The public constructor fixes the size to full width and content height.
 * Before showing the popup, callers set height to lift it, fill it with setData, and attach a
 * listener; without a listener, taps do nothing and the popup stays open.
 */
package com.belteto.ui.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.Project;

import razerdp.basepopup.BasePopupWindow;

public class CommentPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView tvTitle, tvDesc, tvMum;
    /**
     * Set by the caller before showing; showPopupWindow turns it into the vertical offset, and the
     * default 0 gives an offset of 40.
     */
    public int height = 0;

    public interface OnCommentPopupClickListener {
        /**
         * 点击喜欢/等级
         */
        void onLikeClick(View v, TextView tvTitle);

        /**
         * 点击弹窗中的按钮
         */
        void onCommentClick(View v);
    }

    private OnCommentPopupClickListener mOnCommentPopupClickListener;

    private CommentPopup(Activity context, int width, int height) {
        super(context, width, height);
        // getPopupWindowView already returns the inflated popup_comment layout here, because the
        // super constructor has run.
        tvTitle = (TextView) getPopupWindowView().findViewById(R.id.tv_title);
        tvDesc = (TextView) getPopupWindowView().findViewById(R.id.tv_desc);
        tvMum = (TextView) getPopupWindowView().findViewById(R.id.tv_mum);


        TextView tvOpenBusiness = (TextView) getPopupWindowView().findViewById(R.id.tv_open_business);
        TextView tvLikeTitle = (TextView) getPopupWindowView().findViewById(R.id.tv_like_title);
        TextView tvLikeGrade = (TextView) getPopupWindowView().findViewById(R.id.tv_like_grade);
        // All three labels share this class's onClick, which tells them apart by view id.
        tvOpenBusiness.setOnClickListener(this);
        tvLikeTitle.setOnClickListener(this);
        tvLikeGrade.setOnClickListener(this);
    }

    public CommentPopup(Activity context) {
        this(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setData(Project project) {
        tvTitle.setText(project.business_name);
        tvDesc.setText(project.business_describe);
        // Joined by string concatenation, so a minimum of 100 and a maximum of 500 display as
        // "$100-500".
        tvMum.setText("$" + project.business_min_minimum + "-" + project.business_max_minimum);
    }

    @Override
    public void showPopupWindow(View v) {
        // Example: with height 300 the offset is -300 + 40 = -260 relative to the anchor view.
        setOffsetY(-height + 40);
        super.showPopupWindow(v);
    }


    @Override
    protected Animation initShowAnimation() {
        /* 以右侧为轴横向展开的缩放动画*/
        return getScaleAnimation(0f, 1, 1, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    @Override
    public Animation initExitAnimation() {
        // Mirrors the show animation: x scales from 1 down to 0 around the same right-edge pivot,
        // and y stays at 1.
        return getScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_comment, null);
    }

    @Override
    public View initAnimaView() {
        // Show and exit animations are applied to this container view.
        return getPopupWindowView().findViewById(R.id.comment_popup_contianer);
    }

    public OnCommentPopupClickListener getOnCommentPopupClickListener() {
        return mOnCommentPopupClickListener;
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener onCommentPopupClickListener) {
        mOnCommentPopupClickListener = onCommentPopupClickListener;
    }

    @Override
    public void onClick(View v) {
        // All three cases pass the tapped view to onCommentClick and then dismiss, so the listener
        // must check v.getId() to know which label was hit.
        switch (v.getId()) {
            case R.id.tv_open_business:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onCommentClick(v);
                    dismiss();
                }
                break;
            case R.id.tv_like_title:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onCommentClick(v);
                    dismiss();
                }
                break;
            case R.id.tv_like_grade:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onCommentClick(v);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        // Returns null, so the popup supplies no view for tap-to-dismiss.
        return null;
    }
}
