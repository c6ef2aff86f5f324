package h.d.a;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the shortened image loader (class `b` of h.d.a): a(Context) or d(Context) gives a
 * loader for the context, a(resource id) names the image, a(ImageView) puts it into the view.
 */
public class b {

    private final Context context;
    private int resourceId;

    private b(Context context) {
        this.context = context;
    }

    public static b a(Context context) {
        return new b(context);
    }

    public static b d(Context context) {
        return new b(context);
    }

    public b a(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void a(ImageView view) {
        view.setImageDrawable(context.getDrawable(resourceId));
    }
}
