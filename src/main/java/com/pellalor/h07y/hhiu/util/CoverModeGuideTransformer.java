/*
 * Scales and shifts ViewPager pages so the centred page is drawn at maxScale and its neighbours at
 * minScale, pulled inwards. viewPager, minScale, maxScale and extraTranslation must be set first;
 * paddingRatio and viewWidth are computed while zero, then kept.
 */
package com.pellalor.h07y.hhiu.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 描述：Guide模式
 */

public class CoverModeGuideTransformer implements ViewPager.PageTransformer {


    public ViewPager viewPager;
    public float viewWidth;
    public float minScale;
    public float maxScale;
    public float translationBase;
    public int extraTranslation;
    public float paddingRatio;

    @Override
    public void transformPage(View view, float position) {
        if (paddingRatio == 0) {
            float paddingLeft = viewPager.getPaddingLeft();
            float paddingRight = viewPager.getPaddingRight();
            // Left padding over content width, e.g. 100 / (1080 - 200) ≈ 0.114; subtracting it
            // makes the padded slot read 0.
            paddingRatio = paddingLeft / (viewPager.getMeasuredWidth() - paddingLeft - paddingRight);
        }
        position -= paddingRatio;
        if (viewWidth == 0) {
            viewWidth = view.getWidth();
            // A page at scale s leaves (1 - s) * width / 2 empty per side, so this closes the
            // centre-neighbour gap; e.g. 600, 1 and 0.8 give 60.
            translationBase = viewWidth * (2 - maxScale - minScale) / 2;
        }
        if (position <= -1f) {
            view.setTranslationX(translationBase + extraTranslation);
            view.setScaleX(minScale);
            view.setScaleY(minScale);

        } else if (position <= 1) {
            float scaleFactor = (maxScale - minScale) * Math.abs(1 - Math.abs(position));
            float translateValue = position * -translationBase;

            if (position <= -0.5f) {
                // Past half a page the extra shift ramps to extraTranslation; e.g. -0.75, base 60,
                // extra 20 gives 45 + 10 = 55.
                view.setTranslationX(translateValue + extraTranslation * Math.abs(Math.abs(position) - 0.5f) / 0.5f);

            } else if (position <= 0f) {
                view.setTranslationX(translateValue);

            } else if (position >= 0.5f) {
                view.setTranslationX(translateValue - extraTranslation * Math.abs(Math.abs(position) - 0.5f) / 0.5f);

            } else if (position <= 1f) {
                view.setTranslationX(translateValue);
            }
            view.setScaleX(minScale + scaleFactor);
            view.setScaleY(minScale + scaleFactor);


        } else {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setTranslationX(-translationBase - extraTranslation);
        }

    }
}
