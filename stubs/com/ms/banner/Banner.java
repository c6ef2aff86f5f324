package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the banner view of com.ms.banner. GuidePageActivity's layout holds one and binds
 * it, but calls none of its members, so it is a plain container.
 */
public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
