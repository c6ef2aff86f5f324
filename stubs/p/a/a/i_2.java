package p.a.a;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the shortened listener types of the dialog layer library (class `i` of p.a.a),
 * written from the app's callers of {@link g_2} (and, for m_2, {@link d_2}).
 */
public interface i_2 {

    /** The layer's content animators: a gives the in animator, b the out animator. */
    interface m_2 {
        Animator a(View content);

        Animator b(View content);
    }

    /** Binds data when the layer is shown; views are found with {@link g_2#c(int)}. */
    interface n_2 {
        void a(g_2 layer);
    }

    /** A click on a view of the layer. */
    interface o_2 {
        void a(g_2 layer, View view);
    }

    /** a: the layer was shown; b: the layer was dismissed. */
    interface p_2 {
        void a(g_2 layer);

        void b(g_2 layer);
    }
}
