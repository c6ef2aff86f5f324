package p.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shortened dialog layer of the app module (class `g` of p.a.a): a layout shown
 * over the screen in a real Android Dialog, with a background colour, gravity, cancel on outside
 * touch (b(boolean)) or back (a(boolean)), clicks that keep (a(id, l), a(l, id)) or close
 * (b(id, l), b(l, id), a(id, ids...)) the layer, the on-show binder, the shown/dismissed
 * listener and the content animators. Setters return the layer for chaining.
 */
public class g_2 {

    private final Context context;
    private int layoutId;
    private int backgroundColor;
    private int gravity = Gravity.CENTER;
    private boolean cancelOutside = true;
    private boolean cancelBack = true;
    private i_2.n_2 binder;
    private i_2.p_2 visibleListener;
    private i_2.m_2 animators;
    private final List<Object[]> clicks = new ArrayList<>();
    private Dialog dialog;
    private View content;
    private boolean dismissing;

    private g_2(Context context) {
        this.context = context;
    }

    public static g_2 a(Context context) {
        return new g_2(context);
    }

    /** The layout shown. */
    public g_2 b(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** The colour behind the content. */
    public g_2 a(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Where the content sits. */
    public g_2 d(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Whether a touch outside the content closes the layer. */
    public g_2 b(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    /** Whether the back key closes the layer. */
    public g_2 a(boolean cancelBack) {
        this.cancelBack = cancelBack;
        return this;
    }

    public g_2 a(i_2.n_2 binder) {
        this.binder = binder;
        return this;
    }

    public g_2 a(i_2.p_2 visibleListener) {
        this.visibleListener = visibleListener;
        return this;
    }

    public g_2 a(i_2.m_2 animators) {
        this.animators = animators;
        return this;
    }

    /** A click on the view that leaves the layer open. */
    public g_2 a(int viewId, i_2.o_2 listener) {
        clicks.add(new Object[]{viewId, listener, false});
        return this;
    }

    /** A click on the view that closes the layer, then runs the listener. */
    public g_2 b(int viewId, i_2.o_2 listener) {
        clicks.add(new Object[]{viewId, listener, true});
        return this;
    }

    public g_2 a(i_2.o_2 listener, int viewId) {
        return a(viewId, listener);
    }

    public g_2 b(i_2.o_2 listener, int viewId) {
        return b(viewId, listener);
    }

    /** Clicks on these views close the layer. */
    public g_2 a(int viewId, int... viewIds) {
        clicks.add(new Object[]{viewId, null, true});
        for (int id : viewIds) {
            clicks.add(new Object[]{id, null, true});
        }
        return this;
    }

    /** A view of the shown layout. */
    public <V extends View> V c(int viewId) {
        return content == null ? null : content.findViewById(viewId);
    }

    /** Shows the layer. */
    public void c() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        root.addView(content);
        if (cancelOutside) {
            content.setClickable(true);
            root.setOnClickListener(v -> a());
        }
        for (Object[] click : clicks) {
            View view = content.findViewById((Integer) click[0]);
            i_2.o_2 listener = (i_2.o_2) click[1];
            boolean close = (Boolean) click[2];
            view.setOnClickListener(v -> {
                if (close) {
                    a();
                }
                if (listener != null) {
                    listener.a(this, v);
                }
            });
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (cancelBack) {
                    g_2.this.a();
                }
            }
        };
        dialog.setContentView(root);
        dialog.show();
        if (binder != null) {
            binder.a(this);
        }
        if (visibleListener != null) {
            visibleListener.a(this);
        }
        if (animators != null) {
            ViewTreeObserver observer = content.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    animators.a(content).start();
                    return true;
                }
            });
        }
    }

    /** Whether the layer is showing. */
    public boolean b() {
        return dialog != null && dialog.isShowing();
    }

    /** Closes the layer, after its out animator if it has one. */
    public void a() {
        if (!b() || dismissing) {
            return;
        }
        dismissing = true;
        if (animators == null) {
            close();
            return;
        }
        Animator out = animators.b(content);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                close();
            }
        });
        out.start();
    }

    private void close() {
        dialog.dismiss();
        dismissing = false;
        if (visibleListener != null) {
            visibleListener.b(this);
        }
    }
}
