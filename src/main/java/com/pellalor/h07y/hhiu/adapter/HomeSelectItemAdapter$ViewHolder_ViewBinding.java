/*
 * Fills the six view fields of a HomeSelectItemAdapter.ViewHolder from the item view by resource
 * ID, and clears them again on unbind. The constructor runs on the UI thread and must finish
 * before the holder's fields are read. unbind works once: a second call finds target already null
 * and throws.
 */
package com.pellalor.h07y.hhiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalor.h07y.hhiu.R;

public class HomeSelectItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeSelectItemAdapter.ViewHolder target;

    @UiThread
    public HomeSelectItemAdapter$ViewHolder_ViewBinding(HomeSelectItemAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the ID is missing from source or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.iv_musical_instrument = Utils.findRequiredViewAsType(source, R.id.iv_musical_instrument, "field 'iv_musical_instrument'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_last_tuner_time = Utils.findRequiredViewAsType(source, R.id.tv_last_tuner_time, "field 'tv_last_tuner_time'", TextView.class);
        target.tv_twenty_day = Utils.findRequiredViewAsType(source, R.id.tv_twenty_day, "field 'tv_twenty_day'", TextView.class);
        target.iv_tips_content = Utils.findRequiredViewAsType(source, R.id.iv_tips_content, "field 'iv_tips_content'", ImageView.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the shared field be cleared first while the holder's fields are
        // still reachable for nulling.
        HomeSelectItemAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.iv_musical_instrument = null;
            target.tv_title = null;
            target.tv_last_tuner_time = null;
            target.tv_twenty_day = null;
            target.iv_tips_content = null;
            target.iv_tips = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
