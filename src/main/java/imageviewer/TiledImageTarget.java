/*
 * Glide target that displays a loaded drawable in the pager's image view unless it is a very large
 * bitmap. A bitmap's byte count divided by 10485760 (10 × 1024 × 1024) decides: below one, the
 * drawable is shown directly and started if animatable; otherwise the same URL is requested again
 * at reduced dimensions and handed to RetryImageTarget, which shows the smaller result.
 */
package imageviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import app.core.GlideUtilsKt;

import i0.b.a.i;
import i0.b.a.n.u.k;
import i0.b.a.r.i.b;
import i0.e.a.a.h;

import l0.o.c.g;

public final class TiledImageTarget extends i0.b.a.r.h.c_2 {
    public final ViewGroup container;
    public final String url;
    public final h imageView;

    public TiledImageTarget(String url, h imageView, ImagePagerAdapter adapter, int position, ViewGroup container) {
        this.url = url;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public void b(Object resource, b transition) {
        Drawable drawable = (Drawable) resource;
        g.e(drawable, "resource");
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            g.d(bitmap, "resource.bitmap");
            int byteCount = bitmap.getByteCount() / 10485760;
            if (byteCount >= 1) {
                // Large bitmaps are reloaded at a reduced size
                int scale = (int) Math.ceil(Math.sqrt(byteCount));
                int intrinsicWidth = drawable.getIntrinsicWidth() / scale;
                int intrinsicHeight = drawable.getIntrinsicHeight() / scale;
                i requestManagerFromView = GlideUtilsKt.getRequestManagerFromView(this.container);
                if (requestManagerFromView != null) {
                    i0.b.a.r.a request = (i0.b.a.h) requestManagerFromView.n(i0.f.a.e.c0.g.H1(this.url)).f(k.b);
                    if (request != null) {
                        i0.b.a.h sizedRequest = (i0.b.a.h) request.i(intrinsicWidth, intrinsicHeight);
                        if (sizedRequest != null) {
                            sizedRequest.u(new RetryImageTarget(this));
                        }
                        // In this branch the large drawable itself is never put into the view;
                        // only the retry target sets an image.
                        return;
                    }
                    return;
                }
                return;
            }
        }
        this.imageView.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void g(Drawable drawable) {
    }
}
