/*
 * Sets up shared configuration when the process starts and shows a splash ad when the app comes
 * back to the foreground. onCreate stores the singleton and runs a first BFYConfig.init with no
 * device id. initOaidAndConfig repeats that init with an OAID, either taken from preferences or
 * fetched through DeviceIdHelper, and sets isConfigReady when it is done. initAdSdk reads the OAID
 * that initOaidAndConfig saves, so it belongs after it. The lifecycle callbacks count started
 * activities: the stopped callback records lastBackgroundTime, and the started callback uses that
 * time plus several preference and state checks to decide whether to open SplashAdActivity.
 */
package com.pellalor.h07y.hhiu.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.pellalor.h07y.hhiu.SplashActivity;
import com.pellalor.h07y.hhiu.SplashAdActivity;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.push.activity.BrowserUrlActivity;

import app.main.support.DeviceIdHelper;
import app.main.support.VipDialog;

import h.c.a.a.m_2;
import h.c.a.a.t;
import h.j.a.a;
import h.j.a.h.d_2;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {

    // 静态初始化第三方库配置
    static {
        // Runs once, when the class is loaded, before any App instance or onCreate exists.
        a.b(d_2.SCALE).a("ALL").a(d_2.NONE);
    }

    public boolean watchOnlyMode = false;
    // 添加一个字段记录Activity的数量
    private int activityCount = 0;
    public static boolean adEnabled;

    public boolean applyInitPermission = false;

    // 添加一个字段记录应用是不是在前后台切换
    private boolean isInBackground = false;

    /**
     * Stays empty when a saved id is found; otherwise a DeviceIdHelper callback sets it to the
     * fetched id or to "error".
     */
    public String oaid = "";

    /**
     * Null until onCreate runs.
     */
    private static App instance;
    public static boolean reviewPassed;
    public static boolean updateTipsShown;
    public static boolean isLaunched;

    /**
     * Becomes true only after the BFYConfig.init that carries an OAID. For a fetched id that init
     * runs in a task posted to the main thread, so the flag can still be false right after
     * initOaidAndConfig returns.
     */
    public boolean isConfigReady = false;

    /**
     * Any nonzero value suppresses the foreground splash ad in onActivityStarted.
     */
    public static int launchType = 0;

    /**
     * Returns true as soon as one of four conditions holds: either of the two library state checks
     * disallows ads, or either pro preference is stored. It returns false only when ads are
     * allowed and neither pro flag is set.
     */
    public boolean isAdDisabled() {
        if (BFYMethod.isReviewState()) {
            return true;
        }
        if (!BFYMethod.isShowAdState()) {
            return true;
        }
        if (PreferenceUtil.getBoolean("isSevenPro", false)) return true;
        return PreferenceUtil.getBoolean("isPro", false);
    }

    /**
     * Either pro preference set: the lifetime isPro or the seven-day isSevenPro, whose expiry
     * SplashActivity checks at launch.
     */
    public boolean isPro() {
        return PreferenceUtil.getBoolean("isPro", false) || PreferenceUtil.getBoolean("isSevenPro", false);
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Gives the same result as getInstance: null until onCreate has run.
     */
    public static synchronized App getInstanceSafe() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the config calls below, because initBFYConfig passes instance and would
        // otherwise pass null.
        instance = this;
        BFYConfig.setApp(this);
        t.a(this);
        // This first init has no device-id argument; initOaidAndConfig repeats it with one.
        initBFYConfig();
        registerLifecycleCallbacks();
    }


    private void initBFYConfig() {
        BFYConfig.init(
                h.c.a.a.d_2.a(),
                h.c.a.a.d_2.b(),
                "YOUR_APP_ID", "YOUR_APP_SECRET",
                h.c.a.a.d_2.d(),
                String.valueOf(h.c.a.a.d_2.c()),
                "yingyongbao",
                instance);
    }

    /**
     * If an OAID is saved under key oaid_, this reinitialises BFYConfig synchronously. Otherwise
     * it starts an asynchronous fetch and returns at once.
     */
    public void initOaidAndConfig() {
        String savedOaid = m_2.a("oaid_", "");
        // A stored "error" counts as saved here, so after one failed fetch later launches take
        // this branch. initAdSdk, by contrast, ignores that value.
        if (!savedOaid.equals("")) {
            BFYConfig.init(
                    h.c.a.a.d_2.a(),
                    h.c.a.a.d_2.b(),
                    "YOUR_APP_ID", "YOUR_APP_SECRET",
                    h.c.a.a.d_2.d(),
                    String.valueOf(h.c.a.a.d_2.c()),
                    "yingyongbao",
                    m_2.a("oaid_", ""),
                    instance);
            isConfigReady = true;
            return;
        }
        new DeviceIdHelper(new DeviceIdHelper.IdCallback() {
            @Override
            public void onSuccess(@NonNull String oaid) {
                // Persisted first, so the next launch takes the synchronous branch above.
                m_2.b("oaid_", oaid);
                App.this.oaid = oaid;
                // Posting to the main looper runs the init and the flag update on the main thread,
                // whatever thread delivered the callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    BFYConfig.init(
                            h.c.a.a.d_2.a(),
                            h.c.a.a.d_2.b(),
                            "YOUR_APP_ID", "YOUR_APP_SECRET",
                            h.c.a.a.d_2.d(),
                            String.valueOf(h.c.a.a.d_2.c()),
                            "yingyongbao",
                            App.this.oaid,
                            instance);
                    isConfigReady = true;
                });
            }

            @Override
            public void onError(@NonNull String msg) {
                // On failure the literal "error" is stored as the id, and BFYConfig is still
                // initialised with it so that isConfigReady becomes true.
                App.this.oaid = "error";
                m_2.b("oaid_", App.this.oaid);
                new Handler(Looper.getMainLooper()).post(() -> {
                    BFYConfig.init(
                            h.c.a.a.d_2.a(),
                            h.c.a.a.d_2.b(),
                            "YOUR_APP_ID", "YOUR_APP_SECRET",
                            h.c.a.a.d_2.d(),
                            String.valueOf(h.c.a.a.d_2.c()),
                            "yingyongbao",
                            App.this.oaid,
                            instance);
                    isConfigReady = true;
                });
            }
        }).fetchDeviceIds(this);
    }

    /**
     * Passes the saved OAID to the ad library only when it is neither empty nor "error". The
     * android-id request is on only when the remote param reportUserData is exactly "true"; a
     * missing key falls back to "" and gives false.
     */
    public void initAdSdk() {
        String savedOaid = m_2.a("oaid_", "");
        if (!TextUtils.isEmpty(savedOaid) && !savedOaid.equals("error")) {
            BFYAdMethod.setOAID(savedOaid);
        }
        BFYAdMethod.setIsRequestAndroidId(BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true"));
        BFYAdMethod.initAd(instance, h.c.a.a.d_2.a() + "_android", true, VipDialog.getAdIds(), true);
    }


    private void registerLifecycleCallbacks() {
        // 注册ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activityCount++;
                // Only the move from zero to one started activity while flagged as background
                // counts as a return. Switching screens inside the app moves the count 1→2→1 and
                // never enters this branch.
                if (activityCount == 1 && isInBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入前台");
                    isInBackground = false;
                    // Event 2 (foreground) goes over EventBus to every BaseActivity or
                    // BaseFragment that has registered listeners.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEvent(2, null);
                    }
                    // lastBackgroundTime holds the moment the app went to the background. For
                    // example, stopped at 10000 ms and started at 10500 ms gives 500 < 700, so no
                    // ad.
                    if (isWithinInterval(700)) return;
                    if (launchType != 0) return;
                    // banAd works as a one-shot skip: it is cleared here, so only the next return
                    // is silent.
                    if (PreferenceUtil.getBoolean("banAd", false)) {
                        PreferenceUtil.put("banAd", false);
                        return;
                    }
                    // No ad opens over the splash screens or the in-app browser, and
                    // SplashAdActivity never reopens itself.
                    if (activity instanceof SplashActivity || activity instanceof BrowserUrlActivity || activity instanceof SplashAdActivity) {
                        return;
                    }
                    if (BFYMethod.isReviewState()) return;
                    if (!BFYMethod.isShowAdState()) return;
                    if (isAdDisabled()) return;

                    if (activity instanceof BaseActivity) {
                        // Lifecycle callbacks run on the main thread, so this Handler posts there.
                        // The isFinishing check skips the launch if the activity started finishing
                        // during the 100 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing()) {
                                    activity.startActivity(new Intent(activity, SplashAdActivity.class));
                                }

                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {


            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                // Combined with the isInBackground flag, this fires once per trip to the
                // background and not again until a foreground start clears the flag.
                if (activityCount <= 0 && !isInBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入后台");
                    // Event 3 (background) is posted only when the last stopped activity is a
                    // BaseActivity.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEvent(3, null);
                    }

                    isInBackground = true;
                    // Read by isWithinInterval on the next foreground start.
                    lastBackgroundTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }


            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }


    private long lastBackgroundTime = 0;

    /**
     * Returns true if fewer than interval ms have passed since lastBackgroundTime. Otherwise it
     * moves lastBackgroundTime to now and returns false.
     */
    private boolean isWithinInterval(int interval) {
        long now = System.currentTimeMillis();
        if (now - lastBackgroundTime < interval) {
            return true;
        } else {
            lastBackgroundTime = now;
            return false;
        }
    }

}
