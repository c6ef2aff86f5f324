/*
 * Fragment counterpart of the activity base class. The library calls getBaseLayoutId and
 * initBaseView, and initBaseView only forwards to the subclass's initView. ValueHolder events
 * reach a fragment only after createEventBus registers it with the default EventBus; each event is
 * then passed to its listeners on the main thread. Broadcasts arrive through an InternalReceiver
 * that registerReceiver attaches to the host activity, and onDestroy undoes both registrations. It
 * also offers a click debounce with a threshold chosen by the caller, two press animations and the
 * cached status-bar height measurement.
 */
package com.pellalor.h07y.hhiu.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.pay.dialog.model.ValueHolder;

import h.c.a.a.p_2;
import h.p.a.b;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {


    @LayoutRes
    protected abstract int getLayoutId();
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Created on the first registerReceiver call and reused by later calls.
     */
    private InternalReceiver internalReceiver;



    /**
     * Static, so it is shared by every fragment, but kept separate from BaseActivity's
     * lastClickTime.
     */
    public static long lastClickTime = 0;

    /**
     * thresholdMs is the threshold in ms. For example, isFastClick(300) after an accepted click at
     * 1000 ms is true at 1200 and false at 1300.
     */
    public static boolean isFastClick(int thresholdMs) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastClickTime) < thresholdMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 按压动画
     */
    public void addScaleTouch(View view) {
        // A null view gets no listener and the method returns quietly.
        if(view==null){
            return;
        }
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
    /**
     * Gives a shallower 0.99 press. A restore to full size is also posted 500 ms after
     * ACTION_DOWN, so the view recovers even if no ACTION_UP arrives.
     */
    public void addScaleTouch2(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.99f).scaleY(0.99f).setDuration(50).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (view!=null) {
                                    view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            }
                        },500);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                }
                return false;
            }
        });
    }


    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Unlike the activity base, no window or status-bar styling happens here.
        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in createEventBus, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Non-null only if registerReceiver ran, and it is unregistered from the same host
        // activity it was registered on.
        if (internalReceiver != null) {
            getActivity().unregisterReceiver(internalReceiver);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueHolder valueHolder) {
        // Listeners run in the order createEventBus added them.
        for (int i = 0; i < onEventBusListeners.size(); i++) {
            onEventBusListeners.get(i).onMessageEvent(valueHolder);
        }
    }

    /**
     * ----------------------Activity 与 Fragment 之间数据交互监听-------------------------------
     * <p>
     * <p>
     * | 全局监听接口
     */
    private ArrayList<EventBusListener> onEventBusListeners = new ArrayList<>();
    //id {1关闭app 2进入前台 3进入后台...}
    public void postEventBus(int id, Object obj) {
        // Also reaches activities, since both base classes subscribe to ValueHolder on the default
        // bus; id 1 finishes every non-splash activity with listeners.
        EventBus.getDefault().post(new ValueHolder(id, obj));
    }

    /**
     * Registers with the bus on the first call only; each call appends another listener.
     */
    public void createEventBus(EventBusListener eventBusListener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onEventBusListeners.add(eventBusListener);
    }

    public interface EventBusListener {
        void onMessageEvent(ValueHolder valueHolder);
    }

    /**
     * A null array does nothing. Every call builds a new filter from the given actions and
     * registers the same receiver with it.
     */
    protected void registerReceiver(String[] filters) {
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
        getActivity().registerReceiver(internalReceiver, filter);

    }

    public void handleReceiver(Context context, Intent intent) {

    }

    public class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            handleReceiver(context, intent);
        }
    }

    /**
     * 获取状态栏高度
     * 统一设置状态栏高度
     */
    public void setStatusHeight(View statusBarView) {
        // Uses the same screenTopH key as BaseActivity, so whichever screen measures first
        // supplies the height to both.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            statusBarView.setLayoutParams(layoutParams);
        } else {
            b.b().a(requireActivity());
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // call this only while it is attached.
            b.b().a(requireActivity(), result -> {
                ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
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
    public void tecentAnalyze(String eventId){

    }
    public void youMAnalyze(String umId){
        // Logs only while the fragment is added to an activity.
        if (isAdded()) {
            Log.e("as1z" ,umId);
        }
    }
}
