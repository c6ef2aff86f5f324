package com.raldator.zh.bafenyilib.config;

import android.app.Application;

/**
 * Stand-in for the maker's config SDK (BFYConfig). There is no config server here: init only
 * keeps the app's own values, a remote parameter answers the value set on this machine as the
 * system property "bfy.<key>", else the caller's default, and the update version is the app's
 * own version code, so no update is offered.
 */
public class BFYConfig {

    private static Application app;
    private static String appId = "";
    private static String appSecret = "";
    private static String versionCode = "0";

    public static void setApp(Application application) {
        app = application;
    }

    /**
     * The application handed to setApp; PreferenceUtil stores through it.
     */
    public static Application getApp() {
        return app;
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, Application application) {
        init(appName, packageName, appId, appSecret, versionName, versionCode, channel, "", application);
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, String oaid,
                            Application application) {
        app = application;
        BFYConfig.appId = appId;
        BFYConfig.appSecret = appSecret;
        BFYConfig.versionCode = versionCode;
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        return System.getProperty("bfy." + key, defaultValue);
    }

    public static boolean getTenseCity() {
        return false;
    }

    public static String getStaticticalAppid() {
        return appId;
    }

    public static String getStatisticalAppSecret() {
        return appSecret;
    }

    public static String getUpdateVersion() {
        return versionCode;
    }

    public static String getAppVersionCode() {
        return versionCode;
    }

    public static String getAdServer() {
        return "";
    }
}
