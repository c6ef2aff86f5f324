package p.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the shortened dialog layer of the login module (class `d` of p.a.a, its own
 * letters): the same layer as {@link g_2}, which it drives. b(int) sets the layout, b(boolean)
 * cancel on outside touch, a(boolean) cancel on back, d(int) the gravity, a(m_2) the content
 * animators, a(int) a view whose click closes the layer, b(int, o) a click that closes the layer
 * and then runs the listener, c() shows it.
 */
public class d_2 {

    private final g_2 layer;

    private d_2(Context context) {
        layer = g_2.a(context);
    }

    public static d_2 a(Context context) {
        return new d_2(context);
    }

    public d_2 b(int layoutId) {
        layer.b(layoutId);
        return this;
    }

    public d_2 b(boolean cancelOutside) {
        layer.b(cancelOutside);
        return this;
    }

    public d_2 a(boolean cancelBack) {
        layer.a(cancelBack);
        return this;
    }

    public d_2 d(int gravity) {
        layer.d(gravity);
        return this;
    }

    public d_2 a(i_2.m_2 animators) {
        layer.a(animators);
        return this;
    }

    public d_2 a(int viewId) {
        layer.a(viewId, new int[0]);
        return this;
    }

    public d_2 b(int viewId, o listener) {
        layer.b(viewId, (l, v) -> listener.a(this, v));
        return this;
    }

    public void c() {
        layer.c();
    }

    /** A click on a view of the layer. */
    public interface o {
        void a(d_2 layer, View view);
    }
}
