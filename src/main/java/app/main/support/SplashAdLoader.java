package app.main.support;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Shows the splash ad in the container. The ad SDK offers no splash ad, so there is never one to
 * show and the listener goes on to the next screen at once.
 */
public class SplashAdLoader {

    public static void show(Activity activity, ViewGroup container, boolean restricted, SplashAdListener listener) {
        Log.i("SplashAdLoader", "no splash ad");
        listener.skipNextPager();
    }
}
