/*
 * Shows a view built from dialog_home_permission whose tvKnow and tvRefuse buttons forward to a
 * PrivacyListener. The object passed to the builder.a callback is kept in the static
 * permissionDialog field so that dismissPermissionDialog can reach it later.
 */
package app.main.support;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.main.R;

import p.a.a.g_2;
import p.a.a.i_2;

public class PermissionDialog {
    public static g_2 permissionDialog;
    public static void dismissPermissionDialog() {
        // Calls a() only when an instance has been stored and b() returns true; otherwise does
        // nothing.
        if (permissionDialog != null && permissionDialog.b()) {
            permissionDialog.a();
        }
    }

    public static void showPermissionDialog(Context context, PrivacyListener listener) {
        g_2 builder = g_2.a(context);
        builder.b(R.layout.dialog_home_permission);
        builder.b(false);
        builder.a(false);
        builder.a(ContextCompat.getColor(context, R.color.color_4d000000));
        builder.a(R.id.tvKnow, new i_2.o_2() {
            @Override
            public void a(g_2 dialog, View view) {
                // Neither button handler here calls dialog.a(), unlike in PrivacyDialog, so
                // closing is left to dismissPermissionDialog or the listener.
                listener.onConfirm();
            }
        });
        builder.a(R.id.tvRefuse, new i_2.o_2() {
            @Override
            public void a(g_2 dialog, View view) {
                listener.onRefuse();
            }
        });
        builder.a(dialog -> permissionDialog = dialog);
        builder.c();
    }
}
