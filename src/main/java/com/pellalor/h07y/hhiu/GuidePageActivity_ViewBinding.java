/*
 * Looks up the guide views in source, writes them into the activity's fields and wires btn_open;
 * unbind reverses all of it. Each lookup fails at once with the quoted description if the layout
 * lacks that id. One binding allows one unbind, and a second call throws.
 */
package com.pellalor.h07y.hhiu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;

/**
 * Binds GuidePageActivity's pager, texts and button; btn_open's click goes to target.onClick.
 */
public class GuidePageActivity_ViewBinding implements Unbinder {
  public GuidePageActivity target;

  /**
   * Held so unbind can detach the listener.
   */
  public View viewOpen;

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banneView, "field 'bannerView'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btn_open' and method 'onClick'");
    target.btn_open = Utils.castView(view, R.id.btn_open, "field 'btn_open'", Button.class);
    // The view is kept apart from target.btn_open, which unbind clears first, so its listener can
    // still be removed afterwards.
    viewOpen = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap opens only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
    target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.btn_open = null;
    target.tv_tip1 = null;
    target.tv_tip2 = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to the activity.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
