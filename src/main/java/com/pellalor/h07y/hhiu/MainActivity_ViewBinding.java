/*
 * Binds MainActivity's views from a source view into its public fields. Clicks on img_setting,
 * img_home_pro and cl_show_ad_over_tips go to MainActivity.onClick through debounced listeners.
 * unbind undoes this, which is why MainActivity's delayed animation callbacks check these fields
 * for null before using them.
 */
package com.pellalor.h07y.hhiu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats null as proof that the bindings were already cleared.
   */
  public MainActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  public View viewSetting;

  public View viewHomePro;

  public View viewShowAdOverTips;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the id is missing, so
    // activity_main must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'img_setting' and method 'onClick'");
    target.img_setting = Utils.castView(view, R.id.img_setting, "field 'img_setting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tb is only a container for the fragment transaction in setupFragment, so it gets a field but
    // no listener.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_home_pro, "field 'img_home_pro' and method 'onClick'");
    target.img_home_pro = Utils.castView(view, R.id.img_home_pro, "field 'img_home_pro'", ImageView.class);
    viewHomePro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips' and method 'onClick'");
    target.cl_show_ad_over_tips = Utils.castView(view, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    viewShowAdOverTips = view;
    // Clicks on this overlay reach onClick, whose switch has no case for its id, so they only pass
    // through the fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_tips, iv_tips and tv_tips are read by the tips animation and the ad close callback, which
    // test iv_tips or cl_show_ad_over_tips for null once unbind has cleared them.
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_setting = null;
    target.tb = null;
    target.img_home_pro = null;
    target.cl_show_ad_over_tips = null;
    target.ll_tips = null;
    target.iv_tips = null;
    target.tv_tips = null;

    // Listeners are detached after the fields are nulled, so no view keeps a reference to the
    // activity through this binding.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHomePro.setOnClickListener(null);
    viewHomePro = null;
    viewShowAdOverTips.setOnClickListener(null);
    viewShowAdOverTips = null;
  }
}
