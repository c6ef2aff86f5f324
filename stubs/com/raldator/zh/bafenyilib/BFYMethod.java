package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.raldator.zh.bafenyilib.util.Enum.UrlType;

/**
 * Stand-in for the maker's SDK entry points (BFYMethod). No server answers: not in review, ads
 * switched on, the city check answers at once with nothing restricted, and report only logs.
 * openUrl opens the agreement or privacy page under the base URL in the system property
 * "bfy.url" (default http://localhost:8080, this machine).
 */
public class BFYMethod {

    private static boolean reviewState = false;
    private static boolean showAdState = true;
    private static boolean phoneState;

    public static boolean isReviewState() {
        return reviewState;
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    public static void setReviewState(boolean state) {
        reviewState = state;
    }

    public static void setShowAdState(boolean state) {
        showAdState = state;
    }

    public static void getTenseCity(String appId, String appSecret, String channel,
                                    BFYMethodListener.ITenseCityCallback callback) {
        callback.onShowResult(false, false, "", "");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static void report(Activity activity, String value) {
        Log.i("BFYMethod", "report " + value + " phoneState=" + phoneState);
    }

    public static void openUrl(Activity activity, UrlType type) {
        String page = type == UrlType.UrlTypePrivacy ? "/privacy" : "/agreement";
        String url = System.getProperty("bfy.url", "http://localhost:8080") + page;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
