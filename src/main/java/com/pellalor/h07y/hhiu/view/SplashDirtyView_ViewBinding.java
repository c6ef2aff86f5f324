/*
 * Connects SplashDirtyView to its inflated layout. The constructor finds four views under source
 * by id and stores them in the target's fields, and unbind sets those fields back to null. Both
 * run on the UI thread, and unbind works only once for each binding object.
 */
package com.pellalor.h07y.hhiu.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

/**
 * Binds SplashDirtyView's images and button from view_splash_other.
 */
public class SplashDirtyView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null; that null is what marks the
   * binding as cleared.
   */
  public SplashDirtyView target;

  @UiThread
  public SplashDirtyView_ViewBinding(SplashDirtyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted string only names the field in that error message.
    target.iv_splash_dirty_bg = Utils.findRequiredViewAsType(source, R.id.iv_splash_dirty_bg, "field 'iv_splash_dirty_bg'", ImageView.class);
    target.iv_splash_dirty = Utils.findRequiredViewAsType(source, R.id.iv_splash_dirty, "field 'iv_splash_dirty'", ImageView.class);
    target.iv_splash_dirty_bt = Utils.findRequiredViewAsType(source, R.id.iv_splash_dirty_bt, "field 'iv_splash_dirty_bt'", ImageView.class);
    target.cl_splash_button = Utils.findRequiredViewAsType(source, R.id.cl_splash_button, "field 'cl_splash_button'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so this.target can be nulled before the views are
    // cleared, which makes a second unbind fail at the null check below.
    SplashDirtyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_splash_dirty_bg = null;
    target.iv_splash_dirty = null;
    target.iv_splash_dirty_bt = null;
    target.cl_splash_button = null;
  }
}
