package h.c.a.a;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the shortened app-info utility (class `d` of h.c.a.a): a() the app's name, b() its
 * package name, c() its version code, d() its version name.
 */
public final class d_2 {

    public static String a() {
        Application app = t.b();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public static String b() {
        return t.b().getPackageName();
    }

    public static int c() {
        return (int) info().getLongVersionCode();
    }

    public static String d() {
        return info().versionName;
    }

    private static PackageInfo info() {
        try {
            return t.b().getPackageManager().getPackageInfo(t.b().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
