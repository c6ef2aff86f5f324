/*
 * Connects the fifteen @BindView fields of a DashBoardRelativeLayout to views found inside a given
 * view, and later releases them. The constructor looks up each id in source and stores the typed
 * view in the target's field. ButterKnife's findRequiredViewAsType throws when an id is missing or
 * has the wrong type, so a layout lacking any one of these views fails at construction. unbind
 * nulls every field and drops target, and it can succeed only once.
 */
package com.pellalor.h07y.hhiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

public class DashBoardRelativeLayout_ViewBinding implements Unbinder {
    public DashBoardRelativeLayout target;

    @UiThread
    public DashBoardRelativeLayout_ViewBinding(DashBoardRelativeLayout target, View source) {
        // target is kept so that unbind can reach the same instance; whether it is null tells
        // whether the bindings are still live.
        this.target = target;

      // Each description string names the field in the error raised when its lookup fails, which
      // identifies which view the layout lacks.
      target.ll_arrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'll_arrow'", LinearLayout.class);
      target.tv_arrow_value = Utils.findRequiredViewAsType(source, R.id.tv_arrow_value, "field 'tv_arrow_value'", TextView.class);
      target.tv_a_440 = Utils.findRequiredViewAsType(source, R.id.tv_a_440, "field 'tv_a_440'", TextView.class);
      target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tv_arrow'", TextView.class);
      target.dashboardView = Utils.findRequiredViewAsType(source, R.id.dashboard_view, "field 'dashboardView'", DashboardView.class);
      target.tvLeftOffset = Utils.findRequiredViewAsType(source, R.id.tv_left_offset, "field 'tvLeftOffset'", TextView.class);
      target.tvRightOffset = Utils.findRequiredViewAsType(source, R.id.tv_right_offset, "field 'tvRightOffset'", TextView.class);
      target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
      target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
      target.cl_bg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'cl_bg'", ConstraintLayout.class);
      target.cl_top_tips = Utils.findRequiredViewAsType(source, R.id.cl_top_tips, "field 'cl_top_tips'", RelativeLayout.class);
      target.cl_top_mode_tips = Utils.findRequiredViewAsType(source, R.id.cl_top_mode_tips, "field 'cl_top_mode_tips'", RelativeLayout.class);
      target.tv_mode_tips = Utils.findRequiredViewAsType(source, R.id.tv_mode_tips, "field 'tv_mode_tips'", TextView.class);
      target.waterWave = Utils.findRequiredViewAsType(source, R.id.waterWave, "field 'waterWave'", WaterWave.class);
      target.iv_bg_main = Utils.findRequiredViewAsType(source, R.id.iv_bg_main, "field 'iv_bg_main'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target and clears it before nulling the fields, so a second unbind finds null and
        // throws. After unbinding, the layout's bound fields are all null.
        DashBoardRelativeLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

      target.ll_arrow = null;
      target.tv_arrow_value = null;
      target.tv_a_440 = null;
      target.tv_arrow = null;
      target.dashboardView = null;
      target.tvLeftOffset = null;
      target.tvRightOffset = null;
      target.tv_tips = null;
      target.tv_tip = null;
      target.cl_bg = null;
      target.cl_top_tips = null;
      target.cl_top_mode_tips = null;
      target.tv_mode_tips = null;
      target.waterWave = null;
      target.iv_bg_main = null;
    }
}
