package h.g.a;

import android.view.View;

/**
 * Stand-in for ParticleSmasher's shortened smash animator (class `a` of h.g.a). Plain: d() fades
 * the view out while it spreads by the horizontal (a(float)) and vertical (b(float)) multiples,
 * where the renderer would scatter it as particles; every style (a(int)) looks the same.
 */
public class a {

    private final View view;
    private float horizontalMultiple = 1f;
    private float verticalMultiple = 1f;

    public a(View view) {
        this.view = view;
    }

    public a a(int style) {
        return this;
    }

    public a a(float horizontalMultiple) {
        this.horizontalMultiple = horizontalMultiple;
        return this;
    }

    public a b(float verticalMultiple) {
        this.verticalMultiple = verticalMultiple;
        return this;
    }

    public void d() {
        view.animate().alpha(0f).scaleX(horizontalMultiple).scaleY(verticalMultiple)
                .setDuration(1500).start();
    }
}
