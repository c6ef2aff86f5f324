/*
 * Abstract base for the app's screens, built on BFYBaseActivity. The library's template calls
 * getBaseLayout and initBaseView; initBaseView styles the window, runs the subclass's initView,
 * and then adds a listener that finishes the activity on event id 1 unless it is SplashActivity.
 * Events travel as ValueHolder objects over the default EventBus: postEvent sends them,
 * onMessageEvent passes each one to the listeners added through addMessageListener, and onDestroy
 * unregisters the bus and any receiver. It also supplies a shared 500 ms click debounce, a
 * press-scale animation and a status-bar height that is measured once and then cached in
 * preferences.
 */
package com.pellalor.h07y.hhiu.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.SplashActivity;

import app.pay.dialog.model.ValueHolder;

import h.c.a.a.p_2;
import h.i.a.h_2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {


    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Static, so the debounce is shared by every activity: an accepted click on one screen blocks
     * clicks on another for 500 ms.
     */
    public static long lastClickTime = 0;
    /**
     * Created lazily by registerReceiver and released in onDestroy.
     */
    public InternalReceiver internalReceiver;

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Only accepted clicks move the reference time. For example, with a click accepted at 1000 ms,
     * a click at 1400 is fast, and one at 1500 is accepted and becomes the new reference. Math.abs
     * also treats a clock moved back by less than 500 ms as fast.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 按压动画
     */
    public void addScaleTouch(View view) {
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // receives the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (internalReceiver != null) {
            // Exceptions from unregistering are swallowed so that destroy always completes.
            try {
                unregisterReceiver(internalReceiver);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onPrepareCreate() {
        h.j.a.e.a.a(this);
    }

    @Override
    protected int getBaseLayout() {
        return getLayoutResId();
    }

    @Override
    protected void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        h_2.b(getWindow());
        setBarForWhite();
        // initView runs before the close listener is added, so listeners a subclass adds there are
        // notified before it.
        initView(savedInstanceState);
        this.addMessageListener(new MessageListener() {
            @Override
            public void onMessageEvent(ValueHolder event) {
                // Event 1 closes every listening activity except SplashActivity.
                if (event.getValue() == 1 && (!(BaseActivity.this instanceof SplashActivity))) {
                    finish();
                }
            }
        });
    }

    //id {1关闭app 2进入前台 3进入后台...}
    public void postEvent(int id, Object obj) {
        // Reaches every subscriber on the default bus, including activities and fragments that
        // have registered listeners.
        EventBus.getDefault().post(new ValueHolder(id, obj));
    }

    @Override
    public void initAnylayerShow() {

    }

    public void analyzeEvent(String eventName) {

    }

    /**
     * 通知全局管理者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueHolder valueHolder) {
        // Listeners are called in the order they were added, on the main thread because of
        // ThreadMode.MAIN.
        for (int i = 0; i < messageListeners.size(); i++) {
            messageListeners.get(i).onMessageEvent(valueHolder);
        }
    }

    /**
     * ----------------------Activity 与 Fragment 之间数据交互监听-------------------------------
     * <p>
     * 全局监听接口
     */
    private ArrayList<MessageListener> messageListeners = new ArrayList<>();

    /**
     * 注册 EventBus 并添加全局监听
     */
    public void addMessageListener(MessageListener eventBusListener) {
        // Registration is lazy and happens with the first listener. Later calls only add
        // listeners, because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        messageListeners.add(eventBusListener);
    }

    public interface MessageListener {
        void onMessageEvent(ValueHolder valueHolder);
    }

    private void registerReceiver(String[] filters) {
        if (filters == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : filters) {
            filter.addAction(action);
        }
        if (internalReceiver == null) {
            internalReceiver = new InternalReceiver();
        }
        registerReceiver(internalReceiver, filter);

    }

    public void handleReceiver(Context context, Intent intent) {

    }

    public class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action never reach handleReceiver.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            handleReceiver(context, intent);
        }
    }

    // 状态栏高度block
    public void adjustStatusBarHeight(View statusBarView) {
        // A cached positive height is used directly; 0 means no height has been measured yet.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            statusBarView.setLayoutParams(layoutParams);
        } else {
            h.p.a.b.b().a(this);
            h.p.a.b.b().a(this, result -> {
                ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
                // The bottom of the first reported rectangle becomes the height. When there is
                // none, p_2.a(10f) is used. Either value is cached, so the measurement runs only
                // while nothing positive is stored.
                if (result.a && result.b.size() > 0) {
                    layoutParams.height = result.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", layoutParams.height);
                } else {
                    PreferenceUtil.put("screenTopH", p_2.a(10f));
                    layoutParams.height = p_2.a(10f);
                }
                statusBarView.setLayoutParams(layoutParams);
            });
        }
    }
}
