// Stands for com.bumptech.glide.RequestBuilder<Drawable> (Glide 4.12): the model (Y) and isModelSet (b0)
// fields, into(ImageView) as x and into(Target) as u; the recorded options go to a real RequestBuilder.
package i0.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class h extends i0.b.a.r.a {
    public Object Y;
    public boolean b0;
    private final i requestManager;

    public h(b glide, i requestManager, Class<Drawable> transcodeClass, Context context) {
        // The glide, transcodeClass and context arguments are ignored; every request comes from
        // the manager's asDrawable().
        this.requestManager = requestManager;
    }

    private RequestBuilder<Drawable> request() {
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        if (b0) {
            request = request.load(Y);
        }
        return request.apply(options());
    }

    /** into(ImageView). */
    public ViewTarget<ImageView, Drawable> x(ImageView view) {
        return request().into(view);
    }

    /** into(target). */
    public <Y extends Target<Drawable>> Y u(Y target) {
        return request().into(target);
    }
}
