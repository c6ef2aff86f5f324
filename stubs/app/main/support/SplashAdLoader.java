package app.main.support;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's splash ad, which no code here names. No splash ad fills, so
 * nothing is shown in the container and the listener goes on to the next screen at once.
 */
public class SplashAdLoader {

    public static void show(Activity activity, ViewGroup container, boolean restricted, SplashAdListener listener) {
        Log.i("SplashAdLoader", "no splash ad");
        listener.skipNextPager();
    }
}
