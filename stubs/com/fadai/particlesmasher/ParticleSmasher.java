package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

import h.g.a.a;

/**
 * Stand-in for ParticleSmasher, a renderer that breaks a view into particles, with the shortened
 * members the code calls. Plain: d(view) gives an animator that fades the view out instead of
 * scattering it; c(view) shows the view again as it was.
 */
public class ParticleSmasher {

    public ParticleSmasher(Activity activity) {
    }

    public a d(View view) {
        return new a(view);
    }

    public void c(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setVisibility(View.VISIBLE);
    }
}
