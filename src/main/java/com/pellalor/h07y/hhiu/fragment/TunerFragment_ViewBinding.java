/*
 * Butter Knife binding for TunerFragment. The constructor assigns eleven view fields from the
 * layout. It also attaches a debounced click listener to four views, tv_change_mode, tv_vip,
 * tv_vip_tips and iv_back, each of which forwards to target.onClick. Those four views are kept in
 * this class's own fields, so unbind can detach their listeners after it nulls the fragment's
 * fields.
 */
package com.pellalor.h07y.hhiu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.widget.DashBoardBottomLayout;
import com.pellalor.h07y.hhiu.widget.DashBoardRelativeLayout;

public class TunerFragment_ViewBinding implements Unbinder {
  public TunerFragment target;

  /**
   * These four references exist so unbind can remove the listeners; iv_back has no field on the
   * fragment, so backView is its only handle.
   */
  public View changeModeView;

  public View vipView;

  public View vipTipsView;

  public View backView;

  @UiThread
  public TunerFragment_ViewBinding(TunerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the field cast and the listener.
    View view;
    target.rlDashBoard = Utils.findRequiredViewAsType(source, R.id.rl_dash_board, "field 'rlDashBoard'", DashBoardRelativeLayout.class);
    target.dashSwitch = Utils.findRequiredViewAsType(source, R.id.switch_dash, "field 'dashSwitch'", Switch.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.blDashBoard = Utils.findRequiredViewAsType(source, R.id.bl_dash_board, "field 'blDashBoard'", DashBoardBottomLayout.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", FrameLayout.class);
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    // findRequiredView followed by castView gives the same view to the field and to the click
    // listener. The description names both, so a failure reports which one needed the view.
    view = Utils.findRequiredView(source, R.id.tv_change_mode, "field 'tv_change_mode' and method 'onClick'");
    target.tv_change_mode = Utils.castView(view, R.id.tv_change_mode, "field 'tv_change_mode'", TextView.class);
    changeModeView = view;
    // Each anonymous listener captures target, so the fragment stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_tips, "field 'tv_vip_tips' and method 'onClick'");
    target.tv_vip_tips = Utils.castView(view, R.id.tv_vip_tips, "field 'tv_vip_tips'", TextView.class);
    vipTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_pro_date = Utils.findRequiredViewAsType(source, R.id.tv_pro_date, "field 'tv_pro_date'", TextView.class);
    // iv_back only routes clicks; it is stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TunerFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first; the clickable views stay reachable through this
    // class's own fields for the listener removal below.
    target.rlDashBoard = null;
    target.dashSwitch = null;
    target.tvTitle = null;
    target.blDashBoard = null;
    target.tb = null;
    target.cl_top = null;
    target.tv_change_mode = null;
    target.cl_bottom = null;
    target.tv_vip = null;
    target.tv_vip_tips = null;
    target.tv_pro_date = null;

    // Detaching each listener drops its captured target reference, so the views no longer call
    // into the fragment.
    changeModeView.setOnClickListener(null);
    changeModeView = null;
    vipTipsView.setOnClickListener(null);
    vipTipsView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
