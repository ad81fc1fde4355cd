// Stands for com.bumptech.glide.request.transition.Transition (Glide 4.12): holds the real transition.
package i0.b.a.r.i;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public final class b {
    public final Transition<? super Drawable> transition;

    public b(Transition<? super Drawable> transition) {
        this.transition = transition;
    }
}
