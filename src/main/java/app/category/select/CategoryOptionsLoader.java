/*
 * Loads the categories of one channel from the API for the category picker. load shows the loading
 * state and starts a request for the channel named by slug, unless the stored subscription blocks
 * it. On success the channel's category data becomes options plus one item with a null value; on
 * failure the view shows the error state, whose refresh button calls load again. run ends the
 * stored subscription and clears it; OptionsDialog calls it when its window is detached.
 */
package app.category.select;

import android.content.Context;

import app.article.ContextResourcesKt;
import app.rx.SubscriptionBuilder;
import app.options.base.OptionsLoader;
import app.search.listener.PageListView;
import app.search.model.Item;

import java.util.ArrayList;
import java.util.List;

import l0.k;
import l0.l.f;
import l0.o.b.l;
import l0.o.c.g;

import live.arca.android.global.App;
import live.arca.android.model.api.Category;
import live.arca.android.model.bundle.ChannelBundle;
import live.arca.android.model.exception.RetrofitException;

public final class CategoryOptionsLoader extends OptionsLoader<Category> {
    public final Context context;
    public final String slug;

    /**
     * Holds the request started by load; it is null before the first load and after run.
     */
    public j0.a.t.c_2 subscription;

    public CategoryOptionsLoader(final Context context, final String slug) {
        super();

        g.e(context, "context");
        g.e(slug, "slug");

        this.context = context;
        this.slug = slug;
    }

    @Override
    public void run() {
        j0.a.t.c_2 subscription = this.subscription;
        if (subscription != null) {
            // When i reports true, f is skipped. The field is cleared in every case, so the next
            // load always starts a new request.
            if (subscription.i()) {
                subscription = null;
            }

            if (subscription != null) {
                subscription.f();
            }
        }

        this.subscription = null;
    }

    @Override
    public void load() {
        j0.a.t.c_2 subscription = this.subscription;

        // A request that is still running is not started again.
        if (subscription != null) {
            // A stored subscription for which i reports true does not block a new request.
            if (!subscription.i()) {
                return;
            }
        }

        PageListView listener = this.listener;
        if (listener != null) {
            listener.showLoading();
        }

        // No finish action: it would run after the error handler and hide the error state with its
        // retry button; the success handler switches the view back to idle.
        SubscriptionBuilder subscriptionBuilder = i0.f.a.e.c0.g.O0(App.getApiClient().getChannel(this.slug), null);

        subscriptionBuilder.onError(new l<RetrofitException, k>() {
            @Override
            public k a(final RetrofitException t) {
                g.e(t, "it");
                PageListView listener = CategoryOptionsLoader.this.listener;
                if (listener != null) {
                    listener.showError();
                }

                return k.a;
            }
        });

        this.subscription = subscriptionBuilder.subscribe(new l<ChannelBundle, k>() {
            @Override
            public k a(final ChannelBundle bundle) {
                g.e(bundle, "bundle");
                PageListView listener = CategoryOptionsLoader.this.listener;
                if (listener != null) {
                    listener.showIdle();
                }

                // getCategoryData may return null; in that case the options fall back to f.t
                // rather than null.
                List<Category> categories = bundle.getChannel().getCategoryData();
                List<Item<Category>> options = null;

                if (categories != null) {
                    ArrayList<Item<Category>> items = new ArrayList<>(i0.f.a.e.c0.g.J(categories, 10));

                    for (Category category : categories) {
                        items.add(new Item<>(
                            category.getDisplayName(),
                            category));
                    }

                    // The category.null item, carrying a null Category, is only added when the
                    // channel has category data at all.
                    options = l0.l.c_2.q(
                        items,
                        new Item<Category>(
                            ContextResourcesKt.getStringByName(CategoryOptionsLoader.this.context, "category.null"),
                            null
                        )
                    );
                }

                options = options == null ? f.t : options;
                CategoryOptionsLoader.this.setOptions(options);

                return k.a;
            }
        });
    }
}
