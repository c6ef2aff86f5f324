/*
 * Lays out a half-disc gauge. The constructor chain builds the paints, fixed offsets and an evenly
 * spaced label set from minValue, maxValue and segmentCount. onMeasure then derives the radius,
 * the text band rectangle and the arc rectangle from the measured width. The view is half as tall
 * as it is wide, plus a small gap and padding, so the square rectangles extend past the bottom
 * edge and only their upper half lies inside the view. realTimeValue and endRealTimeValue are
 * plain stored values; their setters neither measure nor redraw.
 */
package com.pellalor.h07y.hhiu.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.util.ui.DensityUtil;

/**
 * <图表仪表盘>
 */
public class DashboardView extends View {
    /**
     * 数值范围和比例系统
     */
    public int minValue = -50;
    public int maxValue = 50;
    public int segmentCount = 10;

    /**
     * 偏移量
     */
    public int strokeWidth;
    public int outerOffset;
    public RectF arcRect;
    public int arcRadius;
    public int radius;

    /**
     * 画笔
     */
    public Paint roundPaint;
    public Paint squarePaint;
    public Paint trackPaint;
    public Paint shadowPaint;
    public Paint glowPaint;
    public Paint textPaint;
    public RectF textRect;
    public Rect textBounds;

    /**
     * 实时显示数据
     */
    public double realTimeValue = -50;
    public double endRealTimeValue = -100;
    public String[] labels;
    public float blurRadius = 30f;


    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Runs from the constructor after the field initializers, so labels is built from the initial
     * range and count. Later changes to the public minValue, maxValue or segmentCount fields do
     * not rebuild it.
     */
    public final void initPaints() {
        // 计算偏移量
        strokeWidth = DensityUtil.dp2px(3);
        // innerOffset is the 8dp margin plus the 3dp stroke plus 20 px, and outerOffset sits a
        // further 2dp out. onMeasure places the text band and the arc inward from outerOffset.
        int padding = DensityUtil.dp2px(8) + strokeWidth;
        padding = padding + 20;
        innerOffset = padding;
        outerOffset = padding + DensityUtil.dp2px(2);

        roundPaint = new Paint();
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setStrokeWidth(strokeWidth);
        roundPaint.setAntiAlias(true);
        roundPaint.setStrokeCap(Paint.Cap.ROUND);

        squarePaint = new Paint();
        squarePaint.setStyle(Paint.Style.FILL);
        squarePaint.setStrokeWidth(strokeWidth);
        squarePaint.setAntiAlias(true);
        squarePaint.setStrokeCap(Paint.Cap.SQUARE);

        trackPaint = new Paint();
        trackPaint.setColor(-4137217);
        trackPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setColor(0x50c0deff);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

        glowPaint = new Paint();
        glowPaint.setColor(0x5000cc57);
        glowPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(0x33000000);
        textPaint.setAntiAlias(true);

        arcRect = new RectF();

        textRect = new RectF();
        textBounds = new Rect();

        labels = new String[segmentCount + 1];
        for (int i = 0; i < labels.length; i++) {
            // The step is integer-divided before it is multiplied. With -50..50 and 10 segments
            // the step is 10, giving 11 labels -50, -40, ..., 50. With a range of 100 and 3
            // segments the step is 33 and the last label is 49.
            labels[i] = String.valueOf(minValue + (maxValue - minValue) / segmentCount * i);
        }

    }

    // 获取当前实时值
    public double getRealTimeValue() {
        return realTimeValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 计算padding
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // The largest of the four paddings is applied to every side, so every later getPadding
        // call returns the same value and the gauge stays centered.
        int paddingMax = Math.max(Math.max(paddingLeft, paddingTop), Math.max(paddingRight, paddingBottom));
        padding = paddingMax;
        setPadding(paddingMax, paddingMax, paddingMax, paddingMax);

        // 获取可绘制区域尺寸
        int paintableWidth = View.resolveSize(0, widthMeasureSpec);
        this.radius = paintableWidth / 2;
        // 设置最终尺寸
        setMeasuredDimension(paintableWidth, radius + (gap = DensityUtil.dp2px(5)) + getPaddingTop() + getPaddingBottom());
        // 初始化尺寸
        textPaint.setTextSize(DensityUtil.dp2px(13));
        // The height of a single digit at 13dp sets the thickness of the text band between
        // outerOffset and the arc.
        textPaint.getTextBounds("0", 0, 1, textBounds);
        // The bottom uses the measured width, not the height, so the rectangle is square and the
        // label circle stays round even though the view is only half as tall.
        textRect.set(getPaddingLeft() + outerOffset + textBounds.height(),
                getPaddingTop() + outerOffset + textBounds.height(),
                getMeasuredWidth() - getPaddingRight() - outerOffset - textBounds.height(),
                getMeasuredWidth() - getPaddingBottom() - outerOffset - textBounds.height());

        arcRadius = radius - (outerOffset + textBounds.height());

        // The arc sits inside the text band, the stroke width, the gap and one more dp, so its
        // stroke stays clear of the labels.
        int margin = outerOffset + textBounds.height() + strokeWidth + gap + DensityUtil.dp2px(1);
        arcRect.set(getPaddingLeft() + margin, getPaddingTop() + margin,
                getMeasuredWidth() - getPaddingRight() - margin,
                getMeasuredWidth() - getPaddingBottom() - margin);
    }

    public void setEndRealTimeValue(double value) {
        // -100 is the initial value and lies outside the -50..50 range, so it marks that no end
        // value has been stored yet.
        if (endRealTimeValue == -100) {
            endRealTimeValue = value;
        } else if (Math.abs(endRealTimeValue) > 10 &&
                Math.abs(value) <= 10) {
            endRealTimeValue = value;
        } else if (Math.abs(endRealTimeValue) <= 10 &&
                Math.abs(value) > 10) {
            endRealTimeValue = value;
        } else if (Math.abs(endRealTimeValue) <= 10 &&
                Math.abs(value) <= 10) {
            endRealTimeValue = value;
        } else {
            endRealTimeValue = value;
        }
    }

    public void setRealTimeValue(double value) {
        // Equal values and values outside minValue..maxValue (inclusive) are dropped. Accepted
        // values are only stored, with no invalidate.
        if (realTimeValue == value || value < minValue || value > maxValue) return;
        realTimeValue = value;
    }

    /**
     * Overwritten in onMeasure with the largest of the view's paddings.
     */
    public int padding;
    public int gap;
    public int innerOffset;
}
