/*
 * Binds one ImageView field and five click targets of OnlyAboutActivity. Every click goes to the
 * same onViewClicked, which must tell the entries apart by view id. Each view is looked up as
 * required, so a missing id fails in the constructor. unbind nulls the field, removes all five
 * listeners, and throws if called twice.
 */
package com.pellalor.h07y.hhiu.only_watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

/**
 * Binds OnlyAboutActivity's status-bar spacer and sends the five entries' clicks to
 * target.onViewClicked.
 */
public class OnlyAboutActivity_ViewBinding implements Unbinder {
  public OnlyAboutActivity target;

  /**
   * These views have no field on the target; they are kept so unbind can remove their listeners.
   */
  public View backView;

  /**
   * noticeView holds rl_about_notice, privacyView holds rl_test_google, agreementView holds
   * rl_setting_invited and callUsView holds rl_setting_score.
   */
  public View noticeView;

  public View privacyView;

  public View agreementView;

  public View callUsView;

  @UiThread
  public OnlyAboutActivity_ViewBinding(final OnlyAboutActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    callUsView = view;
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
    OnlyAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    // Removing each listener drops the entry view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
  }
}
