/*
 * View holder that wraps the given item view and adds nothing beyond its disposable base class.
 */
package live.arca.android.ui.recent.holder;

import android.view.View;

import l0.o.c.g;

import app.ui.disposable.adapter.DisposableViewHolder;

public final class ItemViewHolder extends DisposableViewHolder {

    public ItemViewHolder(View view) {
        super(view);
        g.e(view, "itemView");
    }
}
