package com.raldator.zh.bafenyilib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Stand-in for the maker's SDK base activity (BFYBaseActivity). On create: onPrepareCreate, the
 * getBaseLayout() layout, ButterKnife binding, initBaseView, then initAnylayerShow. There is no
 * swipe-back gesture here, so switching it on or off changes nothing.
 */
public abstract class BFYBaseActivity extends AppCompatActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    protected abstract void onPrepareCreate();

    protected abstract int getBaseLayout();

    protected abstract void initBaseView(Bundle savedInstanceState);

    protected abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    /**
     * White status bar with dark icons.
     */
    protected void setBarForWhite() {
        getWindow().setStatusBarColor(Color.WHITE);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void setSwipeBackEnable(boolean enable) {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public static class SwipeBackLayout {

        public void setEnableGesture(boolean enable) {
        }
    }
}
