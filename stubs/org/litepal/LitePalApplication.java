package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LitePal's application class (LitePalApplication): keeps the context the database
 * of LitePal is opened with.
 */
public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        // In this stub this gives null before onCreate has run, unlike LitePal, which throws an
        // exception there.
        return context;
    }
}
