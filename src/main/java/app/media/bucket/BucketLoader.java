/*
 * Builds the option list for a bucket picker: a leading title entry that carries no bucket, then
 * one entry per bucket. The combined lists go to setOptions when load runs.
 */
package app.media.bucket;

import android.content.Context;

import app.article.ContextResourcesKt;
import app.media.model.Bucket;
import app.options.base.OptionsLoader;
import app.search.model.Item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import i0.f.a.e.c0.g;

import l0.l.c_2;

public final class BucketLoader extends OptionsLoader<Bucket> {

    public BucketLoader(Context context, List<Bucket> list) {
        super();
        this.context = context;
        this.buckets = list;

    }
    @Override
    public void load() {
        List[] lists = new List[2];
        // first option: the title entry without a bucket
        lists[0] = g.F0(new Item<>(ContextResourcesKt.getStringByName(context, "media_selector.title"), null));
        Iterable iterable = buckets;
        Collection options = new ArrayList(g.J(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Bucket bucket = (Bucket) it.next();
            // The bucket's name is the label and the bucket itself is the value, so a chosen
            // option yields its bucket; the title entry's value is null.
            options.add(new Item<>(bucket.name, bucket));
        }
        lists[1] = (List) options;
        setOptions(g.a0(c_2.l(lists)));
    }
   public final Context context;
    public final List<Bucket> buckets;
}
