package login.account.core;

import android.app.Activity;

/**
 * Stand-in for the sign-in SDK's callback of the no-account screen (NotAccountLoginCallback).
 * A cancelled login leaves that screen open; no login ever succeeds here.
 */
public class NotAccountLoginCallback implements LoginManager.LoginCallback {

    public NotAccountLoginCallback(Activity activity) {
    }

    @Override
    public void onCancel() {
    }
}
