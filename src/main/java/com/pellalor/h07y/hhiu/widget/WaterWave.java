/*
 * Fills a horizontal bar from the view's center toward the right for positive progress, or toward
 * the left for negative progress, using a pair of drawables. applyColors picks the pair.
 * setWaveProgress converts a percentage of the measured width into a pixel offset and requests a
 * redraw. onDraw stretches the back drawable over the filled span and the front drawable over a
 * narrow strip at its outer end, four times waveFactor wide.
 */
package com.pellalor.h07y.hhiu.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.pellalor.h07y.hhiu.R;

public class WaterWave extends AppCompatImageView {
    public int viewWidth;
    public int viewHeight;
    public int waveFactor = 2;
    public int waveOffset = 0;
    public int progress = 0;
    public Drawable backDrawable;
    public Drawable frontDrawable;

    public WaterWave(Context context) {
        this(context, null);
    }

    public WaterWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewAttrs);
        // The dimension is read in pixels and used as a width unit. The three-argument constructor
        // skips this and keeps the default of 2.
        waveFactor = ta.getDimensionPixelSize(R.styleable.ViewAttrs_viewAttrsSize, getResources().getDimensionPixelSize(R.dimen.year_header_text_height));
        ta.recycle();
        Log.e("200w4", "onMeasure: " + viewWidth +
                "height: " + viewHeight);
    }


    public void setWaveProgress(int progress) {
        // Uses the width from the last measure; before the first measure it is 0, so nothing is
        // drawn. With width 400, progress -25 gives an offset of 100, and the sign kept in
        // progress chooses the side.
        this.waveOffset = (viewWidth * Math.abs(progress)) / 100;
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // frontDrawable is not checked here; applyColors sets it together with backDrawable.
        if (backDrawable == null || waveOffset <= 0 || progress == 0) {
            return;
        }
        // 绘制水波
        if (progress > 0) {
            // On the right side, back spans center to center + offset and front covers the last
            // waveFactor*4 pixels of that span. With width 400, offset 100 and waveFactor 2, back
            // is 200..300 and front is 292..300.
            drawWave(canvas, backDrawable, viewWidth / 2, 0, viewWidth / 2 + waveOffset, viewHeight);
            drawWave(canvas, frontDrawable, viewWidth / 2 + waveOffset - waveFactor * 4, 0, viewWidth / 2 + waveOffset, viewHeight);
        } else if (progress < 0) {
            // The left side mirrors it: back spans center - offset to center, and front covers the
            // first waveFactor*4 pixels at the outer left end.
            drawWave(canvas, backDrawable, viewWidth / 2 - waveOffset, 0, viewWidth / 2, viewHeight);
            drawWave(canvas, frontDrawable, viewWidth / 2 - waveOffset, 0, viewWidth / 2 - waveOffset + waveFactor * 4, viewHeight);
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Log.e("200w5", "onMeasure: " + viewWidth +
                "height: " + viewHeight);
    }

    public final void drawWave(Canvas canvas, Drawable drawable, int left, int top, int right, int bottom) {
        // Each call resets the bounds, so a drawable keeps whatever span it was last drawn with.
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    public void applyColors(Context context, int value, String instrumentName) {
        // Only stores the drawables; they appear on the next onDraw, for example the one
        // setWaveProgress triggers through invalidate.
        Resources resources = context.getResources();
        // |value| of 10 or more always picks the red pair. 1..9 picks by instrumentName, which must
        // then be non-null. 0 keeps the previous drawables.
        if (Math.abs(value) >= 10) {
            backDrawable = resources.getDrawable(R.drawable.bg_value_red);
            frontDrawable = resources.getDrawable(R.drawable.bg_red_2);
        } else if (Math.abs(value) > 0) {
            if (instrumentName.equals("贝斯")) {
                backDrawable = resources.getDrawable(R.drawable.bg_value_good_green);
                frontDrawable = resources.getDrawable(R.drawable.bg_green_2);
            } else if (instrumentName.equals("小提琴") || instrumentName.equals("中提琴")) {
                backDrawable = resources.getDrawable(R.drawable.bg_value_good_red);
                frontDrawable = resources.getDrawable(R.drawable.bg_reda_2);
            } else {
                backDrawable = resources.getDrawable(R.drawable.bg_value_good);
                frontDrawable = resources.getDrawable(R.drawable.bg_yellow_2);
            }
        }
    }

    public WaterWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
