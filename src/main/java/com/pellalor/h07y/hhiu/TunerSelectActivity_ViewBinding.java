/*
 * Binds TunerSelectActivity's views from the inflated layout: the constructor looks up each
 * required view by id, assigns it to the target's fields and wires four clickable views to
 * target.onViewClicked. unbind reverses this, clearing the target's fields and the kept click
 * views so nothing here still references the activity's views. Bind once per target and unbind
 * once; a second unbind throws.
 */
package com.pellalor.h07y.hhiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TunerSelectActivity_ViewBinding implements Unbinder {
  public TunerSelectActivity target;

  /**
   * The four click views are kept here so unbind can detach their listeners, including
   * iv_select_close, which has no field on the target.
   */
  public View viewTvSure;

  public View viewClShowAdOverTips;

  public View viewRtlPro;

  public View viewIvSelectClose;

  @UiThread
  public TunerSelectActivity_ViewBinding(final TunerSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'mViewPager'", ViewPager.class);
    target.cl_bg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'cl_bg'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewTvSure = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once; all four views share onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips' and method 'onViewClicked'");
    target.cl_show_ad_over_tips = Utils.castView(view, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    viewClShowAdOverTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_point_one = Utils.findRequiredViewAsType(source, R.id.iv_point_one, "field 'iv_point_one'", ImageView.class);
    target.iv_point_two = Utils.findRequiredViewAsType(source, R.id.iv_point_two, "field 'iv_point_two'", ImageView.class);
    target.iv_point_three = Utils.findRequiredViewAsType(source, R.id.iv_point_three, "field 'iv_point_three'", ImageView.class);
    target.iv_point_four = Utils.findRequiredViewAsType(source, R.id.iv_point_four, "field 'iv_point_four'", ImageView.class);
    target.iv_point_five = Utils.findRequiredViewAsType(source, R.id.iv_point_five, "field 'iv_point_five'", ImageView.class);
    target.iv_point_six = Utils.findRequiredViewAsType(source, R.id.iv_point_six, "field 'iv_point_six'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtl_pro, "field 'rtl_pro' and method 'onViewClicked'");
    target.rtl_pro = Utils.castView(view, R.id.rtl_pro, "field 'rtl_pro'", RelativeLayout.class);
    viewRtlPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_select_close, "method 'onViewClicked'");
    viewIvSelectClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TunerSelectActivity target = this.target;
    // Clearing target first makes any second unbind fail with this exception instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.cl_bg = null;
    target.tv_sure = null;
    target.cl_show_ad_over_tips = null;
    target.ll_tips = null;
    target.iv_tips = null;
    target.tv_tips = null;
    target.iv_point_one = null;
    target.iv_point_two = null;
    target.iv_point_three = null;
    target.iv_point_four = null;
    target.iv_point_five = null;
    target.iv_point_six = null;
    target.ll_bottom = null;
    target.rtl_pro = null;

    // Listeners are removed before the views are dropped so the views stop holding the target
    // through their click callbacks.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewClShowAdOverTips.setOnClickListener(null);
    viewClShowAdOverTips = null;
    viewRtlPro.setOnClickListener(null);
    viewRtlPro = null;
    viewIvSelectClose.setOnClickListener(null);
    viewIvSelectClose = null;
  }
}
