/*
 * Loads an image URL into a given ImageView through the request manager tied to the enclosing
 * holder's item view.
 */
package app.comment.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.core.GlideUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

public final class ImageUrlLoader extends Lambda implements Function2 {
    public final ItemHolder holder;

    @Override
    public Object invoke(Object o, Object o1) {
        ImageView imageView = (ImageView) o;
        String url = (String) o1;
        View itemView = holder.this$0.itemView;
        // Without a request manager for the view nothing is loaded and the ImageView is left
        // unchanged; the URL goes through g.E1 before the request is built.
        i0.b.a.i requestManager = GlideUtilsKt.requestManagerFromView(itemView);
        if (requestManager != null) {
            requestManager.n(i0.f.a.e.c0.g.E1(url)).x(imageView);
        }
        return Unit.INSTANCE;
    }

    public ImageUrlLoader(ItemHolder holder) {
        super(2);
        this.holder = holder;
    }
}
