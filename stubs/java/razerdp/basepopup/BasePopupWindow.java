/* Stand-in for BasePopup 1.x (razerdp.basepopup), not served: a popup window shown under its anchor with show and exit
   animations. Only the members the app calls or overrides. The subclass builds its view in onCreatePopupView(),
   which runs inside this constructor. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final long ANIMATION_MILLIS = 300;

    private final Activity context;
    private final View popupView;
    private final PopupWindow popupWindow;
    private final View animaView;
    private final Animation showAnimation;
    private final Animation exitAnimation;
    private int offsetY;
    private boolean dismissing;

    public BasePopupWindow(Activity context, int width, int height) {
        this.context = context;
        this.popupView = onCreatePopupView();
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        animaView = initAnimaView();
        showAnimation = initShowAnimation();
        exitAnimation = initExitAnimation();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's content view. */
    public abstract View onCreatePopupView();

    /** The view the show and exit animations run on (may be null). */
    public abstract View initAnimaView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    /** A view whose click closes the popup, or null. */
    public abstract View getClickToDismissView();

    public View getPopupWindowView() {
        return popupView;
    }

    public Context getContext() {
        return context;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Shows the popup below the anchor, moved down by the Y offset, and runs the show animation. */
    public void showPopupWindow(View anchor) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        dismissing = false;
        popupWindow.showAsDropDown(anchor, 0, offsetY);
        if (animaView != null && showAnimation != null) {
            animaView.clearAnimation();
            animaView.startAnimation(showAnimation);
        }
    }

    /** Runs the exit animation, then closes the popup. */
    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        if (animaView == null || exitAnimation == null) {
            popupWindow.dismiss();
            return;
        }
        dismissing = true;
        animaView.clearAnimation();
        animaView.startAnimation(exitAnimation);
        animaView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, Math.max(exitAnimation.getDuration(), 0));
    }

    public Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                       int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(ANIMATION_MILLIS);
        animation.setFillAfter(true);
        return animation;
    }
}
