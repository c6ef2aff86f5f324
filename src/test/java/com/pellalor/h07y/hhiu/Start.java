/*
 * Runs one activity the way a shell start would and captures what it draws: the intent is built
 * from system properties, the manifest's exported flag decides whether it may run, and the
 * resulting windows are rendered to image files. Native graphics mode lets view.draw paint real
 * pixels into the bitmaps.
 */
package com.pellalor.h07y.hhiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part, as `am start` from a shell would do it: starts the manifest's launcher activity,
 * or the one named by -Dstart.activity if the manifest exports it (any other is refused with a
 * one-line message), with -Dstart.extras=key=value,... (whole numbers go as int extras), runs the
 * main looper for a few seconds and saves a PNG of each window showing to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        // A name starting with a dot is taken relative to the package, so .HomeActivity becomes
        // the package name followed by .HomeActivity.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        // An empty property splits to one empty pair, which has no '=' and is skipped; the split
        // limit of 2 keeps any later '=' in the value, so a=b=c gives key a and value b=c. For
        // example count=-3 goes as int -3 and name=x as the string x.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) continue;
            if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        // A missing activity and one that is not exported both stop here with the one-line
        // message.
        if (info == null || !info.exported) {
            System.err.println("Error: Activity " + intent.getComponent().flattenToShortString()
                    + (info == null ? " does not exist" : " is not exported") + "; nothing started.");
            return;
        }
        // info.name is the manifest's fully qualified class name; asSubclass fails for a class
        // that is not an Activity.
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        File dir = new File("target/screens");
        dir.mkdirs();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        int n = 0;
        // Every attached window root is drawn: the activity's own window and any dialog it put up.
        for (String root : windows.getViewRootNames()) {
            View view = windows.getRootView(root);
            // A bitmap needs a positive width and height, so windows that have not been laid out
            // are skipped.
            if (view.getWidth() == 0 || view.getHeight() == 0) continue;
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new android.graphics.Canvas(bitmap));
            // Files are numbered in the order the roots are listed, e.g. SplashActivity-0.png then
            // SplashActivity-1.png; a file of the same name from an earlier run is overwritten.
            File png = new File(dir, type.getSimpleName() + "-" + (n++) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        }
    }
}
