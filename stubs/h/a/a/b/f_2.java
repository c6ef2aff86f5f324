package h.a.a.b;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the shortened billing helper (h.a.a.b.f_2). It registers the product in the log
 * only; the user stays unpaid and the purchase callback is never run.
 */
public class f_2 {

    public static void a(Application app, Activity activity, String appId, String appSecret, String productId,
                         String productName, String price, boolean b, Runnable onPaid) {
        Log.i("f_2", "product " + productId + " " + productName + " " + price + ": unpaid");
    }
}
