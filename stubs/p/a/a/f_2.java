package p.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for the shortened animator helper of the dialog layer library (class `f` of p.a.a):
 * d gives the content's slide-in from the bottom, c its slide-out to the bottom.
 */
public class f_2 {

    public static Animator d(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0f)
                .setDuration(300);
    }

    public static Animator c(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(),
                target.getHeight()).setDuration(300);
    }
}
