package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

/**
 * Stand-in for the ad SDK (BFYAdMethod). initAd only marks the SDK ready; no ad fills, so
 * showFullScreenVideoAd reports an error at once and nothing is shown, unless a test's own call
 * to setAdFill sets a fill: then the video reports itself shown to the end and closed.
 */
public class BFYAdMethod {

    private static boolean initialized;
    private static boolean adFill;

    public static void setAdFill(boolean fill) {
        adFill = fill;
    }

    public static void setOAID(String oaid) {
        Log.i("BFYAdMethod", "oaid " + oaid);
    }

    public static void setIsRequestAndroidId(boolean request) {
        Log.i("BFYAdMethod", "request android id " + request);
    }

    public static void initAd(Context context, String name, boolean b, String adJson, boolean b2) {
        initialized = true;
    }

    public static boolean isNotInitAd() {
        return !initialized;
    }

    public static boolean isTTInit() {
        return initialized;
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        if (!adFill) {
            callback.error(false, "no ad", 0);
            return;
        }
        callback.onRewardSuccessShow();
        callback.OnClose();
    }
}
