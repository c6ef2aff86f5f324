/*
 * Draws a ring of radial tick marks over the image: a grey tick at every angleStep around the view
 * center, then the first highlightCount positions repainted white. Tick length and stroke width
 * scale from tickSize, which is read from the viewAttrsSize attribute with a dimension resource as
 * fallback. highlightCount is a plain field, so a change shows only on the next draw.
 */
package com.pellalor.h07y.hhiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pellalor.h07y.hhiu.R;

public class ScaleView extends AppCompatImageView {
    public int tickCount = 100;
    public int highlightCount = 0;
    public Paint tickPaint;
    public float angleStep;
    public float viewHeight;
    public float centerX;
    public float centerY;
    public int tickSize;
    public float viewWidth;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewAttrs);
        tickSize = ta.getDimensionPixelSize(R.styleable.ViewAttrs_viewAttrsSize, getResources().getDimensionPixelSize(R.dimen.year_header_text_height));
        ta.recycle();
        initPaint();
    }

    public final void initPaint(){
        tickPaint=new Paint();
        tickPaint.setColor(0x33000000);
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        // The stroke is three times tickSize, and each tick runs fifteen tickSize from the top
        // edge toward the center.
        tickPaint.setStrokeWidth(tickSize*3);

        // Computed once here, 3.6 degrees for 100 ticks; changing tickCount later leaves the step
        // unchanged.
        angleStep=360f/tickCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(tickPaint==null) return;
        tickPaint.setColor(0x33000000);
        // The canvas rotations accumulate without a restore: after tickCount steps the total is
        // 360 degrees, back at the start.
        for (int i=0;i<tickCount;i++){
            canvas.rotate(angleStep,centerX,centerY);
            canvas.drawLine(centerX,0,centerX,tickSize*15,tickPaint);
        }
        // Stepping back one angle makes white tick j land j steps from the top, directly over a
        // grey tick.
        canvas.rotate(-angleStep,centerX,centerY);
        tickPaint.setColor(Color.WHITE);
        for (int i=0;i<highlightCount;i++){
            canvas.rotate(angleStep,centerX,centerY);
            canvas.drawLine(centerX,0,centerX,tickSize*15,tickPaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }
}
