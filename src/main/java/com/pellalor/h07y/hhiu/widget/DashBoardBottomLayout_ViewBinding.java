/*
 * Connects DashBoardBottomLayout's bound fields to views found under a source view and clears them
 * again on unbind; ButterKnife.bind(this) in that layout's init reaches this constructor.
 */
package com.pellalor.h07y.hhiu.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

public class DashBoardBottomLayout_ViewBinding implements Unbinder {
  public DashBoardBottomLayout target;

  @UiThread
  public DashBoardBottomLayout_ViewBinding(DashBoardBottomLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or its view has
    // another type, naming the field in the message.
    target.ll_dash_bottom = Utils.findRequiredViewAsType(source, R.id.ll_dash_bottom, "field 'll_dash_bottom'", LinearLayout.class);
    target.db_1 = Utils.findRequiredViewAsType(source, R.id.db_1, "field 'db_1'", DashBoardBottomSingleLayout.class);
    target.db_2 = Utils.findRequiredViewAsType(source, R.id.db_2, "field 'db_2'", DashBoardBottomSingleLayout.class);
    target.db_3 = Utils.findRequiredViewAsType(source, R.id.db_3, "field 'db_3'", DashBoardBottomSingleLayout.class);
    target.db_4 = Utils.findRequiredViewAsType(source, R.id.db_4, "field 'db_4'", DashBoardBottomSingleLayout.class);
    target.db_5 = Utils.findRequiredViewAsType(source, R.id.db_5, "field 'db_5'", DashBoardBottomSingleLayout.class);
    target.db_6 = Utils.findRequiredViewAsType(source, R.id.db_6, "field 'db_6'", DashBoardBottomSingleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardBottomLayout target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the layout no longer holds these views.
    target.ll_dash_bottom = null;
    target.db_1 = null;
    target.db_2 = null;
    target.db_3 = null;
    target.db_4 = null;
    target.db_5 = null;
    target.db_6 = null;
  }
}
