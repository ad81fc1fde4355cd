/*
 * Shared base for option loaders. Subclasses implement load and pass each finished list to
 * setOptions, which fills the adapter and reports the resulting count to the listener as the empty
 * state.
 */
package app.options.base;

import app.base.activity.BaseDisposableHost;
import app.search.listener.ItemCounter;
import app.search.listener.ItemLoader;
import app.search.listener.PageListView;
import app.search.model.Item;

import java.util.List;

import l0.o.c.g;

public abstract class OptionsLoader<E> extends BaseDisposableHost implements ItemLoader {
    public ItemCounter<E> adapter;
    public PageListView listener;

    public final void setOptions(final List<Item<E>> options) {
        g.e(options, "options");

        PageListView listener = this.listener;

        // With no listener the adapter is left untouched. With a listener but no adapter, 0 is
        // passed as the fallback count.
        if (listener != null) {
            ItemCounter<E> adapter = this.adapter;

            listener.updateEmptyState(((Number) i0.f.a.e.c0.g.R0(adapter != null ? Integer.valueOf(adapter.setCategories(options)) : null, 0)).intValue());
        }
    }
}
