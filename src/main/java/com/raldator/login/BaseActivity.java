/*
 * Supplies the shared base for the login screens. getBaseLayout returns whatever layout id a
 * subclass gives through getLayoutRes. initBaseView disables swipe-back, keeps the screen on and
 * then calls the subclass's initView before the remaining window setup. Subclasses also get a
 * process-wide click throttle, a helper that wires one listener to several view ids, and a
 * top-area height adjuster backed by a cached preference.
 */
package com.raldator.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import h.c.a.a.n_2;
import h.h.a.g_2;
import h.p.a.b;

abstract public class BaseActivity extends BFYBaseActivity {

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return getLayoutRes();
    }

    @LayoutRes
    abstract public int getLayoutRes();

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        this.setSwipeBackEnable(false);
        // 设置屏幕常亮
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Subclass views are found and wired here, after the keep-screen-on flag is set and before
        // g_2.b receives the window.
        initView(savedInstanceState);
        getSwipeBackLayout();
        g_2.b(getWindow());
    }

    // 定义一个变量来存储上次点击时间,这个变量在不同的事件响应中共享。
    public static long lastClickTime;

    /**
     * Returns true when the last accepted click was under 500 ms ago. A rejected click does not
     * move lastClickTime: with an accepted click at 1000 ms, a tap at 1300 is rejected and one at
     * 1600 is accepted. Because lastClickTime is static, a tap on one screen can throttle a tap on
     * another.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) { // 如果两次操作时间间隔在500毫秒内,认定为快速点击。
            return true;
        }
        lastClickTime = time;
        return false;
    }

    abstract public void initView(Bundle savedInstanceState);

    @Override
    public void initAnylayerShow() {

    }

    public interface OnViewClickListener {
        void onClick(View view);
    }

    public ImageView bindClickListeners(@IdRes int[] viewIds, final BaseActivity.OnViewClickListener viewClickListener) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(viewClickListener::onClick);
        }
        return null;
    }

    //调整顶部布局高度
    public void adjustLayoutHeight(View topView) {
        // A positive cached screenTopH is applied directly. Otherwise the height comes from the
        // b.b() callback and is stored, so later screens skip that path.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            topView.setLayoutParams(layoutParams);
        } else {
            b.b().a(this);
            b.b().a(this, screenInfo -> {
                ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
                // Uses the bottom edge of the first entry of screenInfo.b when screenInfo.a holds
                // and the list is not empty, else n_2.a(10.0F). Either value is cached under
                // screenTopH.
                if (screenInfo.a && screenInfo.b.size() > 0) {
                    layoutParams.height = screenInfo.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", layoutParams.height);
                } else {
                    PreferenceUtil.put("screenTopH", n_2.a(10.0F));
                    layoutParams.height = n_2.a(10.0F);
                }
                topView.setLayoutParams(layoutParams);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
