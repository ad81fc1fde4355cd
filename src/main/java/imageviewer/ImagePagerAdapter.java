/*
 * Pager adapter that shows one zoomable image per URL and reports which image is current. The
 * constructor registers an anonymous page-change listener on the pager; on page selection it looks
 * up that page's URL and calls OnImageChangeListener with a 1-based position and the total count.
 * instantiateItem adds a full-size image view to the container and starts a Glide load whose
 * result is handled by TiledImageTarget. The removal method takes that same view back out of the
 * container.
 */
package imageviewer;

import android.view.View;
import android.view.ViewGroup;

import app.core.GlideUtilsKt;
import imageviewer.listener.OnImageChangeListener;

import java.util.ArrayList;
import java.util.List;

import l0.o.c.g;

public final class ImagePagerAdapter extends h0.a0.a.a {
    public final List<String> imageUrls;
    public final OnImageChangeListener listener;
    public final h0.a0.a.b viewPager;

    public ImagePagerAdapter(h0.a0.a.b viewPager, List<String> imageUrls, final OnImageChangeListener onImageChangeListener) {
        g.e(viewPager, "viewPager");
        g.e(imageUrls, "imageUrls");
        g.e(onImageChangeListener, "onImageChangeListener");
        this.viewPager = viewPager;
        this.imageUrls = imageUrls;
        this.listener = onImageChangeListener;
        h0.a0.a.b.i pageChangeListener = new h0.a0.a.b.i() {

            @Override
            public void a(int position, float offset, int offsetPixels) {
            }

            @Override
            public void b(int state) {
            }

            @Override
            public void c(int position) {
                String str = l0.l.c_2.g(ImagePagerAdapter.this.imageUrls, position);
                // Only a found URL triggers the callback; selecting index 2 of five images reports
                // position 3 and count 5.
                if (str != null) {
                    onImageChangeListener.onImageChanged(str, position + 1, ImagePagerAdapter.this.b());
                }
            }
        };
        // The pager's listener list may not exist yet, so it is created before the first listener
        // is added.
        if (viewPager.n0 == null) {
            viewPager.n0 = new ArrayList<>();
        }
        viewPager.n0.add(pageChangeListener);
    }

    /**
     * Each page is a zoomable image view added to the container; the image arrives through
     * TiledImageTarget, which reloads it smaller when it is too large.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        g.e(container, "container");
        i0.e.a.a.h imageView = new i0.e.a.a.h(container.getContext());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = this.imageUrls.get(position);
        i0.b.a.i requestManager = GlideUtilsKt.getRequestManagerFromView(container);
        // Without a request manager no load starts, but the empty image view is still added and
        // returned.
        if (requestManager != null) {
            ((i0.b.a.h) requestManager.n(i0.f.a.e.c0.g.H1(url)).f(i0.b.a.n.u.k.b)).u(new TiledImageTarget(url, imageView, this, position, container));
        }
        return imageView;
    }

    @Override
    public int b() {
        // The page count is the URL list size, which is also the count reported on page changes.
        return this.imageUrls.size();
    }

    @Override
    public void a(ViewGroup viewGroup, int position, Object obj) {
        g.e(viewGroup, "container");
        g.e(obj, "object");
        // obj is the image view returned by instantiateItem, so it can be cast to View and
        // removed.
        viewGroup.removeView((View) obj);
    }
}
