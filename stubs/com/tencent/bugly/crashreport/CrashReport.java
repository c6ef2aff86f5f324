package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bugly's crash reporter (CrashReport). The served one uploads to its servers, which
 * this machine must not reach, so crash reports are only logged.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
        // In this stub the call only writes a log line, unlike Bugly, whose initCrashReport
        // installs a crash handler that uploads reports.
        Log.i("CrashReport", "crash reports are logged only, app " + appId);
    }
}
