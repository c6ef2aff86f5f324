package h.m.a;

import android.app.Activity;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Stand-in for a shortened particle system (class `d` of h.m.a), a renderer that bursts copies of
 * a drawable from a view: new d_2(activity, max particles, drawable, time to live); c(min, max)
 * speed; b(min, max) scale; a(acceleration, angle); a(min, max) rotation speed; a(ms,
 * interpolator) fade-out; b(view, particles) one burst. Plain: the burst makes the view itself
 * swell to the largest scale and settle back over the time to live, the last part with the
 * fade-out's interpolator; speed, acceleration and rotation have nothing to move.
 */
public class d_2 {

    private final long timeToLive;
    private float maxScale = 1f;
    private long fadeOutMillis;
    private TimeInterpolator fadeOutInterpolator;

    public d_2(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void c(float minSpeed, float maxSpeed) {
    }

    public void b(float minScale, float maxScale) {
        this.maxScale = maxScale;
    }

    public void a(float acceleration, int angle) {
    }

    public void a(float minRotationSpeed, float maxRotationSpeed) {
    }

    public void a(long millis, TimeInterpolator interpolator) {
        fadeOutMillis = millis;
        fadeOutInterpolator = interpolator;
    }

    public void b(View emitter, int particles) {
        emitter.animate().scaleX(maxScale).scaleY(maxScale).setDuration(timeToLive - fadeOutMillis)
                .withEndAction(() -> emitter.animate().scaleX(1f).scaleY(1f)
                        .setDuration(fadeOutMillis).setInterpolator(fadeOutInterpolator).start())
                .start();
    }
}
