/*
 * Writes SplashActivity's container and splashDirtyView fields from source and clears them in
 * unbind. Both lookups are required, so a layout missing either id fails in the constructor with
 * the quoted description. No listeners are set, so unbind only nulls the fields.
 */
package com.pellalor.h07y.hhiu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.view.SplashDirtyView;

/**
 * Binds SplashActivity's ad container and splash view from activity_splash.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", FrameLayout.class);
    target.splashDirtyView = Utils.findRequiredViewAsType(source, R.id.splashDirtyView, "field 'splashDirtyView'", SplashDirtyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // SplashActivity checks container for null before showing the dialog or moving on.
    target.container = null;
    target.splashDirtyView = null;
  }
}
