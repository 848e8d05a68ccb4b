/*
 * An ImageView that darkens its top part with a partly transparent overlay; the overlay shrinks as
 * progress grows, and updatePercent clamps the value and redraws.
 */
package com.belteto.commonlibs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上传图片view
 * 要求：因为ImageView加上阴影后，只需要修改阴影部分的高度就可以了。
 * <p>
 * 步骤：加个半透明的遮罩，根据进度修改遮罩的高度
 */

public class UploadImageView extends ImageView {

    // 百分比
    private int mPercent = 0;

    // 画笔
    private Paint mPaint;

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so the paint is created once and outside onDraw.
     */
    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        // 设置画笔颜色
        int mColor= Color.parseColor("#66000000");
        // Black with alpha 0x66, so the image stays visible under the overlay.
        mPaint.setColor(mColor);
    }

    /**
     * 绘制阴影
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the rectangle lands on top. Its height is
        // height*(100-percent)/100: at 200 px and 30 percent it covers the top 140 px, and
        // multiplying before dividing keeps integer math from rounding to zero.
        super.onDraw(canvas);
        // width ,height --> width,(100-percent)%*height
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - mPercent) / 100, mPaint);// 画一个矩形
    }

    /**
     * 设置百分比
     */
    public void updatePercent(int percent) {
        mPercent = percent;
        // Out-of-range input is clamped: -5 draws a full overlay and 150 draws none.
        if (mPercent < 0) {
            mPercent = 0;
        }
        if (mPercent > 100) {
            mPercent = 100;
        }
        invalidate();
    }

}
