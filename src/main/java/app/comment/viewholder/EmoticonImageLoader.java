package app.comment.viewholder;

import android.widget.ImageView;

import app.core.GlideUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

/**
 * Loads a comment's emoticon image into its view; made by the row's emoticon-block binder.
 */
public final class EmoticonImageLoader extends Lambda implements Function2<ImageView, String, Unit> {
    public final Object binder;

    public EmoticonImageLoader(Object binder) {
        super(2);
        this.binder = binder;
    }

    @Override
    public Unit invoke(ImageView imageView, String url) {
        i0.b.a.i requestManager = GlideUtilsKt.requestManagerFromView(imageView);
        // A view without a request manager gets no image, and nothing is thrown.
        if (requestManager != null) {
            // The URL goes through a conversion before loading into the same view it was asked
            // for.
            requestManager.n(i0.f.a.e.c0.g.E1(url)).x(imageView);
        }
        return Unit.INSTANCE;
    }
}
