/*
 * Turns an image by dragging a finger around its center and reports the accumulated angle. Each
 * touch goes through handleTouch. DOWN stores the starting point. Every MOVE converts the step
 * from the last point to the current one into a signed angle about the pivot, adds it to curDegree
 * within 0..1980 degrees (five and a half turns), rotates the image matrix and reports
 * onValueChanging. UP reports the final angle with onValueChanged. rotationListener must be set
 * before the first touch, because both callbacks are invoked without a null check.
 */
package com.pellalor.h07y.hhiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.pay.callback.FloatCallback;

@SuppressLint("AppCompatCustomView")
public class RotationImageView extends AppCompatImageView {
    public FloatCallback rotationListener;
    public float pivotX;
    public float pivotY;
    public float lastTouchX;
    public float lastTouchY;
    public float touchX;
    public float touchY;
    public float viewWidth;
    public float viewHeight;
    public Matrix matrix;

    /**
     * Accumulated rotation in degrees, kept within 0..1980 by rotateByTouchMove and setCurDegree;
     * positive is clockwise on screen.
     */
    public float curDegree;
    public float deltaDegree;

    /**
     * 触摸处理
     */
    public final void handleTouch(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> saveLastTouch();
            case MotionEvent.ACTION_MOVE -> rotateByTouchMove();
            case MotionEvent.ACTION_UP -> rotationListener.onValueChanged(curDegree);
        }
    }

    /**
     * 保存上一个触摸点
     */
    public final void saveLastTouch() {
        lastTouchX = touchX;
        lastTouchY = touchY;
    }

    public float getCurDegree() {
        return curDegree;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // rotateByTouchMove and setCurDegree rotate about this point, so it holds the center of
        // the size in effect at the last draw; before the first draw it is 0,0.
        pivotX = viewWidth / 2;
        pivotY = viewHeight / 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Log.e("2004", "onMeasure: " + viewWidth +
                "height: " + viewHeight);
    }

    public RotationImageView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Returning true for DOWN makes the view receive the MOVE and UP events that follow.
        return true;
    }

    /**
     * 触摸移动旋转：主流程
     */
    public final void rotateByTouchMove() {
        deltaDegree = (float) calcAngle(pivotX, pivotY, lastTouchX, lastTouchY, touchX, touchY);

        float newDegree = curDegree + deltaDegree;

        // A step that would leave 0..1980 is dropped rather than clamped, so the image stops at
        // either end. A NaN angle also fails this check and is ignored.
        if (newDegree >= 0 && newDegree <= 1980f) {
            clampAndNotify(newDegree);

            matrix.setRotate(curDegree, pivotX, pivotY);
            setImageMatrix(matrix);
        }

        // Runs even when the step was rejected, so the next angle is measured from this point and
        // rejected movement does not build up into a later jump.
        saveLastTouch();
    }

    /**
     * 角度值处理
     */
    public final void clampAndNotify(float degree) {
        // Snaps values within one degree of either end onto that end: 1979.5 becomes 1980 and 0.4
        // becomes 0.
        if (degree > 1979f) {
            this.curDegree = 1980f;
        } else if (degree < 1) {
            this.curDegree = 0;
        } else {
            this.curDegree = degree;
        }
        Log.e("1908", "curDegree: " + curDegree);
        rotationListener.onValueChanging(this.curDegree);
    }

    /**
     * 根据触摸的起始点和终止点，计算旋转的角度
     */
    public final double calcAngle(float x0, float y0,
                                  float xFirst, float yFirst, float xMove, float yMove) {
        // a is the chord between the previous and current touch, b the distance from pivot to
        // current, and c the distance from pivot to previous. The law of cosines then gives the
        // unsigned angle at the pivot. For example, points (110,100) and (100,90) around (100,100)
        // give a = √200 and b = c = 10, so inner is 0 and the angle is 90 degrees.
        double a = Math.sqrt((xFirst - xMove) * (xFirst - xMove) + (yFirst - yMove) * (yFirst - yMove));
        double b = Math.sqrt((x0 - xMove) * (x0 - xMove) + (y0 - yMove) * (y0 - yMove));
        double c = Math.sqrt((xFirst - x0) * (xFirst - x0) + (yFirst - y0) * (yFirst - y0));

        // If a touch lands on the pivot, b or c is 0 and inner becomes NaN or infinite; rounding
        // can also push inner just past ±1. In those cases acos returns NaN, which the range check
        // in rotateByTouchMove rejects.
        double inner = (b * b + c * c - a * a) / (2 * b * c);
        double radian = Math.acos(inner);
        double degree = radian * 180 / Math.PI;

        // both points are above the pivot point
        if (yMove < y0 && yFirst < y0) {
            // Screen y grows downward, so crossing the top from left to right is clockwise and
            // positive, matching the sign Matrix.setRotate uses.
            if (xFirst < x0 && xMove > x0) {
                return degree;
            } else if (xFirst >= x0 && xMove <= x0) {
                return -degree;
            }
        }
        // both points are below the pivot point
        if (yMove > y0 && yFirst > y0) {
            if (xFirst < x0 && xMove > x0) {
                return -degree;
            } else if (xFirst > x0 && xMove < x0) {
                return degree;
            }
        }

        // both points are left of the pivot point
        if (xFirst < x0 && xMove < x0) {
            if (yFirst < y0 && yMove > y0) {
                return -degree;
            } else if (yFirst > y0 && yMove < y0) {
                return degree;
            }
        }

        // both points are right of the pivot point
        if (xFirst > x0 && xMove > x0) {
            if (yFirst > y0 && yMove < y0) {
                return -degree;
            } else if (yFirst < y0 && yMove > y0) {
                return degree;
            }
        }

        // Reached when the points share a quadrant or lie on an axis. When an x equals x0 the
        // float division gives an infinite slope, not an exception.
        float k1 = (yFirst - y0) / ((xFirst - x0));
        float k2 = (yMove - y0) / ((xMove - x0));

        // both points in the same quadrant: the slopes decide the direction
        if (xFirst > x0 && yFirst > y0 && xMove > x0 && yMove > y0 && k1 > k2
                || xFirst > x0 && yFirst < y0 && xMove > x0 && yMove < y0 && k1 > k2
                || xFirst < x0 && yFirst < y0 && xMove < x0 && yMove < y0 && k1 > k2
                || xFirst < x0 && yFirst > y0 && xMove < x0 && yMove > y0 && k1 > k2) {
            // Within one quadrant the slope rises as a point moves clockwise on screen, so a
            // falling slope (k1 > k2) means counterclockwise motion.
            return -degree;
        }

        // Every case not matched above, including points on an axis, is returned as clockwise.
        return degree;
    }

    public RotationImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix takes effect only with ScaleType.MATRIX. Every constructor sets that
        // scale type and creates matrix.
        setScaleType(ScaleType.MATRIX);
        matrix = new Matrix();
    }

    public RotationImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        matrix = new Matrix();
    }

    public void setCurDegree(float degree) {
        // Out-of-range values are ignored, and no listener is notified for a programmatic set.
        if (!(degree >= 0 && degree <= 1980)) return;
        curDegree = degree;
        matrix.setRotate(curDegree, pivotX, pivotY);
        setImageMatrix(matrix);
    }

    public void setRotationListener(FloatCallback rotationListener) {
        this.rotationListener = rotationListener;
    }
}
