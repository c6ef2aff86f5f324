/*
 * Runs the app's launch sequence. It first refreshes the stored seven-day pro flags and saves any
 * notification extras. It then normally waits for both TimeUtils.requestStatus and the BFYMethod
 * city lookup before showing the privacy dialog. Consent, or a stored app_version that already
 * matches d_2.d(), starts the ad SDK and leads, through an optional permission request, to
 * awaitOaid, which waits for App config. loadSplashAd then shows a splash ad in container or waits
 * briefly, and goToMain leaves for HomeActivity or OnlyWatchActivity, with initStarted and
 * navigated letting the dialog step and the navigation step each run at most once per instance.
 */
package com.pellalor.h07y.hhiu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.only_watch.OnlyWatchActivity;
import com.pellalor.h07y.hhiu.view.SplashDirtyView;

import h.c.a.a.d_2;
import h.c.a.a.m_2;
import h.c.a.a.n_2;
import app.main.push.PushList;
import app.pay.dialog.model.ValueHolder;
import app.main.support.SplashAdListener;
import app.main.support.SplashAdLoader;
import app.main.support.TimeUtils;
import app.main.support.PrivacyListener;
import app.main.support.NotificationHelper;
import app.main.support.PrivacyDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container; // 开屏广告容器

    @BindView(R.id.splashDirtyView)
    public SplashDirtyView splashDirtyView;

    /**
     * Requested with code 1315 only when applyInitPermission is on; of the three, READ_PHONE_STATE
     * alone decides the stored PhoneState.
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
    /**
     * Checks every 500 ms for up to 8 s whether App config is ready; set back to null once onTick
     * has started loadSplashAd.
     */
    public CountDownTimer oaidTimer;
    /**
     * Checks every 500 ms for up to 10 s whether the ad SDK is ready; if it expires before an ad
     * is shown, goToMain runs instead.
     */
    public CountDownTimer adTimer;

    /**
     * statusReady is set when TimeUtils.requestStatus answers and cityReady when the city lookup
     * answers first. Whichever callback arrives second calls showPrivacyDialog.
     */
    public boolean statusReady;
    public boolean cityReady;
    /**
     * Set by the first showPrivacyDialog call and never reset within this instance.
     */
    public boolean initStarted;
    /**
     * Set by goToMain before it starts the next activity, so the ad callback, the ad timer and the
     * delayed post cannot navigate twice.
     */
    public boolean navigated;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity.
     */
    public Handler handler = new Handler();


    /**
     * Tries a push notification and then reposts itself, so after its first run it repeats every
     * 40 s until removeCallbacks stops it.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotificationHelper.tryPushNotification(SplashActivity.this);
            handler.postDelayed(notifyRunnable, 40000);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-back is turned off, so the splash cannot be dismissed by gesture.
        getSwipeBackLayout().setEnableGesture(false);

        App.adEnabled = true;
        PreferenceUtil.put("initTunerT", true);
        // Only a user without isPro has isSevenPro checked: ProOverDate and today are both
        // formatted as yyyy-MM-dd for TimeUtils.compareDate, and a positive result clears the
        // flag.
        if(PreferenceUtil.getBoolean("isPro", false) !=true){
            if(PreferenceUtil.getBoolean("isSevenPro",false) == true){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String member= PreferenceUtil.getString("ProOverDate",""); //取出会员到期时间
                String nowTime = simpleDateFormat.format(new Date());
                int temp=TimeUtils.compareDate(member,nowTime);
                if(temp>0){ //判断会员天数
                    //超过到期时间。将7日pro关闭
                    PreferenceUtil.put("isSevenPro",false);
                }else { //没有超过，7日pro有效

                    // en_pro_version records that pro_end_time was derived, so ProOverDate is
                    // parsed into epoch milliseconds at most once; a parse failure leaves date
                    // null and stores nothing, yet en_pro_version still stays 1.
                    if (PreferenceUtil.getInt("en_pro_version",0) == 0) {
                        PreferenceUtil.put("en_pro_version", 1);
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse( PreferenceUtil.getString("ProOverDate",""));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null) {
                            PreferenceUtil.put("pro_end_time", date.getTime());
                        }
                    }
                }
            }
        }


        Log.e("2321321", "initView: "+PreferenceUtil.getBoolean("isSevenPro",false)  );

        // Once pro_end_time is stored, it overrides the flag chosen above on every launch, isPro
        // users included: an end time still ahead of System.currentTimeMillis sets isSevenPro
        // true, otherwise false.
        if (PreferenceUtil.getLong("pro_end_time",0)!= 0){
            Log.e("2321321", "initView: "+PreferenceUtil.getLong("pro_end_time",0)  );

            Log.e("2321321", "initView: "+System.currentTimeMillis() );
            if (PreferenceUtil.getLong("pro_end_time",0) > System.currentTimeMillis()){

                PreferenceUtil.put("isSevenPro",true);

            } else {
                PreferenceUtil.put("isSevenPro",false);

            }

        }

        // Runs before the watchOnlyMode check, so notification extras are saved on every launch
        // path.
        handleNotifyIntent();
        // watchOnlyMode is left set by the watch-only choice. This launch clears it and opens the
        // privacy dialog straight away, without waiting for status or city.
        if (App.getInstance().watchOnlyMode) {
            App.getInstance().watchOnlyMode = false;
            showPrivacyDialog();
            return;
        }
        TimeUtils.requestStatus(new TimeUtils.ResultCallback() {
            @Override
            public void onResult(boolean inReview) {
                // Status and city may answer on different threads; the lock lets exactly one of
                // them see the other's flag set.
                synchronized (SplashActivity.this) {
                    statusReady = true;
                    if (cityReady) runOnUiThread(() -> showPrivacyDialog());
                }
            }
        });

        // The callback's arguments are unused; only its arrival counts. If status answered first
        // it shows the dialog, else it sets cityReady for the status callback to find.
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "yingyongbao",
                new BFYMethodListener.ITenseCityCallback() {
                    @Override
                    public void onShowResult(boolean iSocity, boolean dieOrjudge, String runcity, String ondcode) {

                        synchronized (SplashActivity.this) {
                            if (statusReady) runOnUiThread(() -> showPrivacyDialog());
                            else cityReady = true;
                        }
                    }
                });

        // Reached on every path except watchOnlyMode, which returns earlier.
        registerMessageListener();
    }

    /**
     * Value 2 stops the notification loop; value 3 restarts it with a 10 s first delay unless
     * TimeUtils.isNotifyBlocked. Removing callbacks before posting keeps a single pending
     * notifyRunnable, so repeated value-3 events don't stack loops.
     */
    public final void registerMessageListener() {
        this.addMessageListener(new MessageListener() {
            @Override
            public void onMessageEvent(ValueHolder value) {
                if (value.getValue() == 2) {
                    if (handler != null)
                        handler.removeCallbacks(notifyRunnable);
                } else if (value.getValue() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!TimeUtils.isNotifyBlocked()) {
                            handler.postDelayed(notifyRunnable, 10000);
                        }
                    }
                }
            }
        });
    }

    /**
     * 通知点击
     */
    public final void handleNotifyIntent() {
        if (getIntent() != null) {
            // Only an intent with a url extra counts as a notification launch; it sets
            // App.launchType to 1 and stores the url, and the title is stored only when present.
            if (getIntent().getStringExtra("url") != null) {
                Log.e("hhc","本地通知进入");
                App.launchType = 1;
                PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
                if (getIntent().getStringExtra("title") != null) {
                    String title = getIntent().getStringExtra("title");
                    if (title != null) {
                        // A title longer than four characters keeps its first five, so an
                        // eight-character title keeps characters 0 to 4; a title of five or fewer
                        // is stored whole.
                        if (title.length() > 4) {
                            title  = title.substring(0, 5);
                        }
                    }
                    PreferenceUtil.put("notifyTitle",  title);
                }
            }
        }
    }

    /**
     * Seeds the push list from the remote notifyLocalJson parameter only when that parameter is
     * non-empty and PushList.load finds nothing, so an existing list is not overwritten here.
     */
    public final void applyLocalNotifyJson() {
        String notifyLocalJson = BFYConfig.getOtherParamsForKey("notifyLocalJson","");
        if(!notifyLocalJson.equals("") && PushList.load() == null){
            NotificationHelper.savePushList(notifyLocalJson);
        }
    }

    /**
     * Keeps a first-use day and a last-reported day as yyyy-MM-dd strings. Example: the first
     * launch on day D sets firstDay to D, reports the user2 event and marks newUser; a launch on
     * D+1 clears newUser, reports user1 and sets laterLoginDay to D+1, so a second launch on D+1
     * reports nothing.
     */
    public final void recordLoginDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (!PreferenceUtil.getBoolean("asfasf31", false)) {
            PreferenceUtil.put("asfasf31", true);
            PreferenceUtil.put("firstDay", sdf.format(new Date()));
            TimeUtils.reportEvent(this, "002_2.1.0_user2");
        }
        if (sdf.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
            PreferenceUtil.put("laterLoginDay", sdf.format(new Date()));
        } else {
            PreferenceUtil.put("newUser", false);
            // 每个自然日只上报一次
            if (!PreferenceUtil.getString("laterLoginDay", "").equals(sdf.format(new Date()))) {
                TimeUtils.reportEvent(this, "001_2.1.0_user1");
                PreferenceUtil.put("laterLoginDay", sdf.format(new Date()));
            }
        }
    }

    public final void showPrivacyDialog() {
        // Both readiness callbacks and the watchOnlyMode path can reach this, so initStarted lets
        // only the first call through.
        if (container == null || initStarted) return;
        initStarted = true;
        // applyInitPermission is true only when the remote parameter is exactly "true"; it decides
        // whether permissions are requested after consent.
        App.getInstance().applyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");

        // Runs before the consent shortcut, so the push list is seeded whether or not the dialog
        // appears.
        applyLocalNotifyJson();

        String appVersion = PreferenceUtil.getString("app_version", "");
        // A match means onConfirm already stored this value, so the dialog is skipped and the SDK
        // starts directly.
        if (!TextUtils.isEmpty(appVersion) && appVersion.equals(d_2.d())) {
            App.getInstance().initAdSdk();
            awaitOaid();
            return;
        }


        PrivacyDialog.showPrivacyDialog(this, new PrivacyListener() {
            @Override
            public void onConfirm() {
                App.getInstance().initAdSdk();
                PreferenceUtil.put("app_version", d_2.d());
                // With applyInitPermission off, PhoneState is stored as false and no permission
                // prompt appears.
                if (!App.getInstance().applyInitPermission) {
                    PreferenceUtil.put("PhoneState", false);
                    awaitOaid();
                } else {
                    requestPhonePermission();
                }
            }

            @Override
            public void onRefuse() {
                // Refusal closes the splash without starting the ad SDK or reaching awaitOaid.
                finish();
            }

            @Override
            public void onWatchOnly() {
                // Sets watchOnlyMode so goToMain opens OnlyWatchActivity, and so the next launch
                // shows the privacy dialog again.
                App.getInstance().watchOnlyMode = true;
                goToMain();
            }
        });
    }


    /**
     * Prompts only when PrivacyDialog.checkPermissions reports the permissions missing; either way
     * the flow reaches awaitOaid, here or in onRequestPermissionsResult.
     */
    public final void requestPhonePermission() {
        if (!PrivacyDialog.checkPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            awaitOaid();
        }
    }

    /**
     * Empty override: back presses do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops notifyRunnable from reposting after the activity is gone.
        if (handler != null)
            handler.removeCallbacks(notifyRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("afasf", "33");
        // A null container stops the flow, as in showPrivacyDialog and goToMain; an empty
        // permissions array, which Android passes when the request is interrupted, also stops it.
        if (container == null) return;
        if (permissions.length == 0) return;
        if (requestCode == 1315) {
            // The flow continues whether or not permission was granted. Only READ_PHONE_STATE
            // decides PhoneState, so a refusal clears what an earlier launch stored.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            } else {
                PreferenceUtil.put("PhoneState", false);
            }
            awaitOaid();
        }

    }

    /**
     * recordLoginDay runs only here, so login days are counted on the consent and skipped-dialog
     * paths but not on refusal or watch-only.
     */
    public final void awaitOaid() {
        recordLoginDay();
        App.getInstance().initOaidAndConfig();
        // If config is already ready the ad loads at once; otherwise oaidTimer checks about 16
        // times before onFinish.
        if (App.getInstance().isConfigReady) {
            loadSplashAd();
        } else {
            oaidTimer = new CountDownTimer(8000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.getInstance().isConfigReady) {
                        if (oaidTimer != null) {
                            loadSplashAd();
                            // Cancelling stops further ticks and prevents onFinish, so this timer
                            // starts loadSplashAd only once.
                            oaidTimer.cancel();
                        }
                        oaidTimer = null;
                    }
                }

                @Override
                public void onFinish() {

                    m_2.b("oaid_", "error");
                    // On timeout isConfigReady is forced true and the ad loads anyway, so this
                    // wait lasts about 8 s at most.
                    App.getInstance().isConfigReady = true;
                    loadSplashAd();
                }
            };
            oaidTimer.start();
        }
    }

    public final void loadSplashAd() {
        Log.e("asfasf", "oaid=" + m_2.a("oaid_", ""));
        postEvent(1, null);
        // The stored PhoneState and the remote adJson parameter are handed to the libraries before
        // any ad is requested.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState",false));
        BFYMethod.report(this, "");
        BFYAdMethod.initAd(SplashActivity.this, getResources().getString(R.string.app_name) + "_android", false,
                BFYConfig.getOtherParamsForKey("adJson",""), false);

        // When TimeUtils.canShowSplashAd refuses, the app moves on after a fixed 1 s delay.
        if (TimeUtils.canShowSplashAd()) {
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks do nothing until the SDK is initialised and isTTInit is true; about 20
                    // ticks fit in the 10 s.
                    if (BFYAdMethod.isNotInitAd()) return;
                    if (BFYAdMethod.isTTInit()) {
                        if (adTimer != null) {
                            boolean restricted;
                            // Restricted mode forces the flag true; otherwise
                            // BFYConfig.getTenseCity decides it.
                            if(TimeUtils.isRestrictedMode()){
                                restricted=true;
                            }else{
                                restricted= BFYConfig.getTenseCity();
                            }
                            boolean finalRestricted = restricted;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SplashAdLoader.show(SplashActivity.this, container, finalRestricted,
                                            new SplashAdListener() {
                                                @Override
                                                public void skipNextPager() {
                                                    goToMain();
                                                }
                                            });
                                }
                            });
                            // Cancelling once the ad is requested prevents onFinish, so from then
                            // on only the ad's skipNextPager navigates.
                            adTimer.cancel();
                        }

                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    goToMain();
                }
            };
            adTimer.start();
        } else {
            // goToMain's container and navigated checks still apply when this fires.
            new Handler().postDelayed(this::goToMain, 1000);
        }
    }

    /**
     * watchOnlyMode, set by onWatchOnly, leads to OnlyWatchActivity and every other path to
     * HomeActivity; both finish the splash so it leaves the back stack.
     */
    public final void goToMain() {
        if (container == null || navigated) return;
        navigated = true;
        if (App.getInstance().watchOnlyMode) {
            startActivity(new Intent(this, OnlyWatchActivity.class));
            finish();
        } else {
            n_2.a().b("IS_VIDEO",0);

            startActivity(new Intent(this, HomeActivity.class));

            finish();
        }
    }

}
