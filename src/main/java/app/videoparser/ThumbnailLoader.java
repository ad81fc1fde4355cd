/*
 * Image callback that MetaResultHandler hands over with the preview frame: given an image URL, it
 * builds a request from it and targets the dialog's image view, reaching the dialog through the
 * parent handler.
 */
package app.videoparser;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;

import i0.b.a.i;

import l0.k;
import l0.o.b.p;
import l0.o.c.h;

import live.arca.android.view.borderlayout.BorderLayout;

public final class ThumbnailLoader extends h implements p<BorderLayout, String, k> {
    public final MetaResultHandler parent;

    public ThumbnailLoader(MetaResultHandler parent) {
        super(2);
        this.parent = parent;
    }

    @Override
    public k invoke(BorderLayout frame, String imageUrl) {
        Context context = this.parent.dialog.getContext();
        AppCompatImageView imageView = (AppCompatImageView)this.parent.dialog.findViewById(ViewIds.imageVideoParser);
        i glide = null;

        // A failure to obtain the request source is swallowed, leaving the image view untouched.
        try {
            glide = i0.b.a.b.f(context);
        } catch (Exception ignored) {
        }

        if (glide != null) {
            i0.b.a.h request = (i0.b.a.h)glide.n(imageUrl).b();
            // Either null result skips the image without raising an error.
            if (request != null) {
                request.x(imageView);
            }
        }

        return k.a;
    }
}
