package com.blankj.utilcode.util;

import android.widget.Toast;

import h.c.a.a.t;

/**
 * Stand-in for AndroidUtilCode's ToastUtils with the shortened members the code calls: a(string
 * resource) and c(text) show a short toast.
 */
public final class ToastUtils {

    public static void a(int resId) {
        Toast.makeText(t.b(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void c(CharSequence text) {
        Toast.makeText(t.b(), text, Toast.LENGTH_SHORT).show();
    }
}
