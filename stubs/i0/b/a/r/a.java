// Stands for com.bumptech.glide.request.BaseRequestOptions (Glide 4.12): records the options the app sets
// (centerCrop as b, override as i, set(Option) as l, diskCacheStrategy as f, transform(strategy, t) as p,
// isScaleOnlyOrNoTransform as the field R) and hands them to a real RequestOptions.
package i0.b.a.r;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public abstract class a {
    /** isScaleOnlyOrNoTransform: set after p() by the inlined fitCenter(). */
    public boolean R;

    private RequestOptions options = new RequestOptions();
    private DownsampleStrategy downsample;
    private Transformation<Bitmap> transformation;

    /** centerCrop(). */
    public a b() {
        options = options.centerCrop();
        return this;
    }

    /** override(width, height). */
    public a i(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    /** set(option, value). */
    public <T> a l(Option<T> option, T value) {
        options = options.set(option, value);
        return this;
    }

    /** diskCacheStrategy(strategy). */
    public a f(i0.b.a.n.u.k strategy) {
        options = options.diskCacheStrategy(strategy.strategy);
        return this;
    }

    /** transform(downsampleStrategy, transformation), the body of scaleOnlyTransform. */
    public a p(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        // Only the last p() counts and it is applied after everything else, so a later b() cannot
        // replace it as in Glide.
        this.downsample = strategy;
        this.transformation = transformation;
        return this;
    }

    /** The real options these calls stand for. */
    protected RequestOptions options() {
        RequestOptions result = options;
        if (downsample != null) {
            if (R && downsample == DownsampleStrategy.FIT_CENTER) {
                result = result.clone().fitCenter();
            } else if (R && downsample == DownsampleStrategy.CENTER_INSIDE) {
                result = result.clone().centerInside();
            } else {
                result = result.clone().downsample(downsample).transform(transformation);
            }
        }
        return result;
    }
}
