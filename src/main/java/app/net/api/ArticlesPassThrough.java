/*
 * Passes each value on unchanged after casting it to ArticlesBundle. A value of any other type
 * fails with ClassCastException. It is kept as one shared, stateless instance.
 */
package app.net.api;

import live.arca.android.model.bundle.ArticlesBundle;

public final class ArticlesPassThrough<T, R> implements j0.a.v.f {
    public static final ArticlesPassThrough INSTANCE = new ArticlesPassThrough<>();

    @Override
    public Object apply(Object value) {
        ArticlesBundle articlesBundle = (ArticlesBundle) value;
        l0.o.c.g.e(articlesBundle, "it");
        return articlesBundle;
    }
}
