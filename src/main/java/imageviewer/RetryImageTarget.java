/*
 * Glide target for the reduced-size reload started by TiledImageTarget: it puts the smaller
 * drawable into the same image view and starts it when animatable, issuing no further request.
 */
package imageviewer;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import i0.b.a.r.i.b;

import l0.o.c.g;

public final class RetryImageTarget extends i0.b.a.r.h.c_2 {
    public final TiledImageTarget tiledTarget;

    public RetryImageTarget(TiledImageTarget tiledImageTarget) {
        this.tiledTarget = tiledImageTarget;
    }

    @Override
    public void b(Object resource, b transition) {
        Drawable drawable = (Drawable) resource;
        g.e(drawable, "retryResource");
        this.tiledTarget.imageView.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void g(Drawable drawable) {
    }
}
