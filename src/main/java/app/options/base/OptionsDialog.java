/*
 * Base bottom dialog for picking one option from a list that a subclass-supplied loader fills.
 * showWithOptionListener shows the dialog, attaches the adapter and wires the refresh button to
 * the current loader. It then creates the loader, points the loader's listener and adapter at this
 * dialog, and starts it. The loader drives the loading, idle, error and empty states through the
 * PageListView methods. A chosen row arrives in onOptionChosen, goes to the option listener and
 * closes the dialog, and detaching the window calls run on the loader.
 */
package app.options.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.enums.LoadState;
import app.ui.dialog.BaseBottomDialog;
import app.search.select.ItemClickListener;
import app.search.listener.ItemLoader;
import app.search.listener.PageListView;
import app.search.model.Item;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;

public abstract class OptionsDialog<E> extends BaseBottomDialog<OptionsDialog<E>> implements PageListView, ItemClickListener<E> {
    /**
     * Created once per dialog, with this dialog as its click listener, and handed to every loader
     * the dialog creates.
     */
    public final OptionsAdapter<E> adapter;
    public l<? super Item<E>, ?> optionListener;
    /**
     * Null until the first showing; it is assigned only after that loader's load has started.
     */
    public ItemLoader loader;

    public abstract OptionsLoader<E> createLoader();

    public OptionsDialog(final Context context) {
        super(context);

        g.e(context, "context");
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_options, null);
        g.d(content, "LayoutInflater.from(cont\u2026out.dialog_options, null)");

        addContent(content);
        this.adapter = new OptionsAdapter<>(this);
    }

    @Override
    public void showIdle() {
        LoaderContainerLayout loaderContainer = (LoaderContainerLayout) findViewById(ViewIds.loaderOptions);
        loaderContainer.setLoadState(LoadState.IDLE);
    }

    @Override
    public void showLoading() {
        LoaderContainerLayout loaderContainer = (LoaderContainerLayout) findViewById(ViewIds.loaderOptions);
        loaderContainer.setLoadState(LoadState.LOADING);
    }

    @Override
    public void showError() {
        LoaderContainerLayout loaderContainer = (LoaderContainerLayout) findViewById(ViewIds.loaderOptions);
        loaderContainer.setLoadState(LoadState.ERROR);
    }

    @Override
    public void updateEmptyState(final int count) {
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recyclerOptions);
        g.d(recyclerView, "recyclerOptions");
        // The list receives count > 0 and the empty text receives count == 0. For a count of 3 the
        // pair is true and false; for 0 it is the reverse.
        i0.f.a.e.c0.g.n1(recyclerView, count > 0, 0, 2);

        TextView optionsEmpty = (TextView) findViewById(ViewIds.textOptionsEmpty);
        g.d(optionsEmpty, "textOptionsEmpty");
        i0.f.a.e.c0.g.n1(optionsEmpty, count == 0, 0, 2);
    }

    @Override
    public void onOptionChosen(final Item<E> option) {
        g.e(option, "value");

        l<? super Item<E>, ?> listener = this.optionListener;
        if (listener != null) {
            listener.a(option);
        }

        // Dismissal follows forwarding, so a choice closes the dialog even when no option listener
        // is set.
        dismiss();
    }

    public final void showWithOptionListener(final l<? super Item<E>, ?> listener) {
        g.e(listener, "listener");

        super.show();
        this.optionListener = listener;

        RecyclerView recyclerOptions = (RecyclerView) findViewById(ViewIds.recyclerOptions);
        g.d(recyclerOptions, "recyclerOptions");
        recyclerOptions.setAdapter(this.adapter);

        LoaderContainerLayout loaderOptions = (LoaderContainerLayout) findViewById(ViewIds.loaderOptions);
        loaderOptions.setOnRefreshClickListener(new l0.o.b.a<k>() {
            @Override
            public k invoke() {
                // The field is read at click time, so the button restarts whichever loader is
                // current.
                ItemLoader loader = OptionsDialog.this.loader;
                if (loader != null) {
                    loader.load();
                }

                return k.a;
            }
        });

        // Each call creates a new loader. Its listener and adapter are set before load, so the
        // states and options it reports reach this dialog.
        OptionsLoader<E> loader = createLoader();
        OptionsAdapter<E> adapter = this.adapter;

        loader.listener = this;
        loader.adapter = adapter;

        loader.load();
        this.loader = loader;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ItemLoader loader = this.loader;
        if (loader != null) {
            // run lets the loader end work that would outlive the dialog, as CategoryOptionsLoader
            // does with its request.
            loader.run();
        }
    }
}
