/*
 * Checks the record-audio app op for this process's uid and package name.
 */
package common.tuner.app.core.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class AppOpsChecker {

    /**
     * True when AppOpsManager allows this app to record audio.
     */
    public static boolean isRecordAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow reports a mode instead of throwing. MODE_IGNORED, MODE_ERRORED and
        // MODE_DEFAULT all count as not allowed here.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_RECORD_AUDIO, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
