/*
 * Declares a ConstraintLayout-based view whose content comes from the view_splash_other layout
 * returned by getLayout, exposing three image views and a button container bound by id through
 * ButterKnife annotations.
 */
package com.pellalor.h07y.hhiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.base.BaseConstraintLayout;

public class SplashDirtyView extends BaseConstraintLayout {

    @BindView(R.id.iv_splash_dirty_bg)
    public ImageView iv_splash_dirty_bg;
    @BindView(R.id.iv_splash_dirty)
    public ImageView iv_splash_dirty;
    @BindView(R.id.iv_splash_dirty_bt)
    public ImageView iv_splash_dirty_bt;
    @BindView(R.id.cl_splash_button)
    public ConstraintLayout cl_splash_button;

    /**
     * Only this two-argument constructor exists, so the view cannot be built from a Context alone.
     */
    public SplashDirtyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.view_splash_other;
    }


}
