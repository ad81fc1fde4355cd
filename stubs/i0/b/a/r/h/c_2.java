// Stands for com.bumptech.glide.request.target.CustomTarget<Drawable> (Glide 4.12): onResourceReady is b,
// onLoadCleared is g.
package i0.b.a.r.h;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2 extends CustomTarget<Drawable> {
    public abstract void b(Object resource, i0.b.a.r.i.b transition);

    public abstract void g(Drawable placeholder);

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        b(resource, transition == null ? null : new i0.b.a.r.i.b(transition));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        g(placeholder);
    }
}
