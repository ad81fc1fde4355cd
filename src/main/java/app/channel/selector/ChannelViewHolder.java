/*
 * Holds one channel row: the channel the adapter bound to it and the selection listener. When the
 * holder is created, a click listener is set on the whole row.
 */
package app.channel.selector;

import android.view.View;

import app.ui.disposable.adapter.DisposableViewHolder;

import l0.k;
import l0.o.b.l;
import l0.o.c.f;

import live.arca.android.model.entity.ChannelEntity;

public final class ChannelViewHolder extends DisposableViewHolder {
    public ChannelEntity channel;
    public final l<ChannelEntity, k> listener;

    public ChannelViewHolder(View view, l listener, f marker) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(new ChannelClickListener(this));
    }
}
