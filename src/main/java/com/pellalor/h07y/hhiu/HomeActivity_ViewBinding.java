/*
 * Looks up HomeActivity's child views in a source view by id, writes them into the activity's
 * fields, and sends clicks on four of them to the activity's onClick through debounced listeners.
 * The constructor must run before the activity uses those fields. unbind reverses the work: it
 * clears the target, nulls the fields and detaches every listener installed here.
 */
package com.pellalor.h07y.hhiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null and treats that null as the sign that
   * the bindings are already cleared.
   */
  public HomeActivity target;

  /**
   * Each View field keeps a clickable view so unbind can remove its listener. That includes
   * rtl_setting and rtl_select, which have no field on the activity.
   */
  public View viewAddMusicalInstrument;

  public View viewPro;

  public View viewSetting;

  public View viewSelect;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception quoting the description string when the id is
    // absent from source or the view has another type, so a layout missing any of these ids cannot
    // bind.
    target.rc_musical_instrument = Utils.findRequiredViewAsType(source, R.id.rc_musical_instrument, "field 'rc_musical_instrument'", SwipeRecyclerView.class);
    target.csl_select = Utils.findRequiredViewAsType(source, R.id.csl_select, "field 'csl_select'", ConstraintLayout.class);
    // Views with both a field and a click handler are found once as a plain View and then cast, so
    // the same object gets the field value and the listener.
    view = Utils.findRequiredView(source, R.id.rtl_add_musical_instrument, "field 'rtl_add_musical_instrument' and method 'onClick'");
    target.rtl_add_musical_instrument = Utils.castView(view, R.id.rtl_add_musical_instrument, "field 'rtl_add_musical_instrument'", RelativeLayout.class);
    viewAddMusicalInstrument = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick. onClick then
    // tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_policy_tips = Utils.findRequiredViewAsType(source, R.id.iv_policy_tips, "field 'iv_policy_tips'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rtl_pro, "field 'rtl_pro' and method 'onClick'");
    target.rtl_pro = Utils.castView(view, R.id.rtl_pro, "field 'rtl_pro'", RelativeLayout.class);
    viewPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click handler is wanted here, so the view is kept in viewSetting but not written to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.rtl_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtl_select, "method 'onClick'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_musical_instrument = null;
    target.csl_select = null;
    target.rtl_add_musical_instrument = null;
    target.iv_policy_tips = null;
    target.iv_new_update = null;
    target.rtl_pro = null;

    // Removing the listeners drops the anonymous classes that hold the activity. This happens
    // after the activity's fields have been nulled.
    viewAddMusicalInstrument.setOnClickListener(null);
    viewAddMusicalInstrument = null;
    viewPro.setOnClickListener(null);
    viewPro = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
