/*
 * An option dialog for buckets whose createLoader gives the dialog's context and the bucket list
 * from construction to a new BucketLoader.
 */
package app.media.bucket;

import android.content.Context;

import app.media.model.Bucket;
import app.options.base.OptionsDialog;
import app.options.base.OptionsLoader;

import java.util.List;

import l0.o.c.g;

public final class BucketLoaderFactory extends OptionsDialog<Bucket> {
    public final List<Bucket> buckets;

    @Override
    public OptionsLoader<Bucket> createLoader() {
        Context localContext = getContext();

        g.d(localContext, "context");
        return new BucketLoader(localContext,buckets);
    }
    public BucketLoaderFactory(Context context, List<Bucket> list) {
        super(context);
        // The list is kept as given and is only read when a loader is created.
        this.buckets = list;
    }
}
