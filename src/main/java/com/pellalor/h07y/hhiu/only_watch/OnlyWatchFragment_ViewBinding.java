/*
 * Butter Knife binding for OnlyWatchFragment. The constructor fills four view fields and attaches
 * a debounced click listener to six views, each forwarding to onViewClicked. These are the same
 * ids listed in the fragment's @OnClick. The clicked views are kept in this class's fields, so
 * unbind can detach their listeners after nulling the fragment's fields.
 */
package com.pellalor.h07y.hhiu.only_watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

public class OnlyWatchFragment_ViewBinding implements Unbinder {
  public OnlyWatchFragment target;

  /**
   * Only backView corresponds to a fragment field; the other five views are reachable only through
   * these references.
   */
  public View backView;

  public View baseView;

  public View connectView;

  public View functionOneView;

  public View functionTwoView;

  public View functionThreeView;

  @UiThread
  public OnlyWatchFragment_ViewBinding(OnlyWatchFragment target, View source) {
    this.target = target;

    View view;
    // These three views are only assigned to fields and get no click handling.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.cl_top_two = Utils.findRequiredViewAsType(source, R.id.cl_top_two, "field 'cl_top_two'", ConstraintLayout.class);
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    // iv_back is the one view that is both a fragment field and a click source, so one lookup
    // serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // Each listener captures target, so the fragment stays reachable from the view until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_base, tv_connect and the three function tiles have listeners only; the description names
    // just the method, and that is what a missing-view error reports.
    view = Utils.findRequiredView(source, R.id.tv_base, "method 'onViewClicked'");
    baseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onViewClicked'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_one, "method 'onViewClicked'");
    functionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_two, "method 'onViewClicked'");
    functionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_three, "method 'onViewClicked'");
    functionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyWatchFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's four fields are nulled first; the six clickable views stay reachable through
    // this class's own fields for the listener removal below.
    target.iv_screen = null;
    target.cl_top_two = null;
    target.cl_top = null;
    target.iv_back = null;

    // Removing every listener drops the captured fragment reference, so later clicks cannot reach
    // a detached fragment.
    backView.setOnClickListener(null);
    backView = null;
    baseView.setOnClickListener(null);
    baseView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    functionOneView.setOnClickListener(null);
    functionOneView = null;
    functionTwoView.setOnClickListener(null);
    functionTwoView = null;
    functionThreeView.setOnClickListener(null);
    functionThreeView = null;
  }
}
