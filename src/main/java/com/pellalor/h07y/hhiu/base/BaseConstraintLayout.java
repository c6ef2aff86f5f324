/*
 * Inflates the subclass's layout into itself and then binds its views, all inside the constructor.
 */
package com.pellalor.h07y.hhiu.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

/**
 * A ConstraintLayout that inflates getLayout() into itself and binds its views.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout {

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getLayout runs before the subclass's field initializers, so it must return a constant,
        // not a field value.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
    }

    @LayoutRes
    public abstract int getLayout();
}
