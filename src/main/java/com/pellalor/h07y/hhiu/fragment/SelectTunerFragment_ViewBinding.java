/*
 * Butter Knife view binding for SelectTunerFragment. The constructor looks up iv_select_name and
 * recycleView in the inflated layout and stores them in the fragment's fields, and unbind sets
 * both back to null.
 */
package com.pellalor.h07y.hhiu.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

public class SelectTunerFragment_ViewBinding implements Unbinder {
  public SelectTunerFragment target;

  @UiThread
  public SelectTunerFragment_ViewBinding(SelectTunerFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.iv_select_name = Utils.findRequiredViewAsType(source, R.id.iv_select_name, "field 'iv_select_name'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTunerFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select_name = null;
    target.mRecycleView = null;
  }
}
