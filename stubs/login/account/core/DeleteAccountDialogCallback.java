package login.account.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import p.a.a.i_2;

/**
 * Stand-in for the sign-in SDK's animators of the delete-account dialog
 * (DeleteAccountDialogCallback): the dialog fades in and out.
 */
public class DeleteAccountDialogCallback implements i_2.m_2 {

    public DeleteAccountDialogCallback(Activity activity) {
    }

    @Override
    public Animator a(View content) {
        return ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f).setDuration(200);
    }

    @Override
    public Animator b(View content) {
        return ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f).setDuration(200);
    }
}
