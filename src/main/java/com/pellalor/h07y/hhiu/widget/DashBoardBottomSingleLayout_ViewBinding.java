/*
 * Connects DashBoardBottomSingleLayout to its views. The constructor looks up four views by id,
 * stores them in the target's fields and routes clicks on the slider text to target.onClick.
 * unbind nulls those fields and detaches the click listener. It uses its own reference to the
 * clicked view for this, because by then the target's fields are already null.
 */
package com.pellalor.h07y.hhiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

public class DashBoardBottomSingleLayout_ViewBinding implements Unbinder {
  public DashBoardBottomSingleLayout target;

  /**
   * Held so unbind can detach tv_slider's listener.
   */
  public View sliderView;

  @UiThread
  public DashBoardBottomSingleLayout_ViewBinding(final DashBoardBottomSingleLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from view_dashboard_bottom_single or has another type.
    view = Utils.findRequiredView(source, R.id.tv_slider, "field 'tvSlider' and method 'onClick'");
    // castView checks that the view found above is a TextView, so one lookup serves as both the
    // field value and the click source.
    target.tvSlider = Utils.castView(view, R.id.tv_slider, "field 'tvSlider'", TextView.class);
    sliderView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before it re-enables, so a
    // fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSlider = Utils.findRequiredViewAsType(source, R.id.img_slider, "field 'imgSlider'", ImageView.class);
    target.imgSliderBig = Utils.findRequiredViewAsType(source, R.id.img_slider_big, "field 'imgSliderBig'", ImageView.class);
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rl_slider, "field 'rlSlider'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardBottomSingleLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeated unbind sees null and throws
    // IllegalStateException instead of touching the views again.
    this.target = null;

    target.tvSlider = null;
    target.imgSlider = null;
    target.imgSliderBig = null;
    target.rlSlider = null;

    // This runs after the target fields are nulled, so sliderView is the only remaining reference
    // to the view. Clearing the listener drops the anonymous listener and its hold on the old
    // target.
    sliderView.setOnClickListener(null);
    sliderView = null;
  }
}
