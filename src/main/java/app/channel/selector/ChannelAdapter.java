/*
 * Backs the channel picker's list. The dialog that owns it clears and refills the public channels
 * list directly, and each row shows one channel's name. A tap on a row reaches the listener given
 * to the constructor through the view holder.
 */
package app.channel.selector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import h0.s.e.RecyclerView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableAdapter;

import java.util.ArrayList;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.entity.ChannelEntity;

public final class ChannelAdapter extends DisposableAdapter {
    public final l<ChannelEntity, k> listener;
    /**
     * The list is mutable and shared: callers change it in place, so the row count returned by b()
     * always matches its current size.
     */
    public final ArrayList<ChannelEntity> channels;

    @Override
    public void Z(RecyclerView.b0 viewHolder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
        g.e(channelViewHolder, "holder");
        Object item = this.channels.get(position);
        g.d(item, "this.channels[position]");
        g.e((ChannelEntity) item, "channelEntity");
        // The holder keeps the bound channel, so its click listener reports the channel the row
        // shows now, not the one it showed when the holder was created.
        channelViewHolder.channel = (ChannelEntity) item;
        View itemView = channelViewHolder.t;
        g.d(itemView, "itemView");
        TextView textView = (TextView) itemView.findViewById(ViewIds.buttonChannelSelectorDialogItem);
        g.d(textView, "itemView.buttonChannelSelectorDialogItem");
        textView.setText(((ChannelEntity) item).getName());
    }

    @Override
    public RecyclerView.b0 a0(ViewGroup viewGroup, int viewType) {
        g.e(viewGroup, "parent");
        // Every holder is given this same listener, so a tap on any row goes to one callback.
        l<ChannelEntity, k> listener = this.listener;
        g.e(viewGroup, "parent");
        g.e(listener, "listener");
        return new ChannelViewHolder(i0.a.c.a.a.G(viewGroup, R.layout.holder_channel_selector_item, viewGroup, false, "LayoutInflater.from(pare…ctor_item, parent, false)"), listener, null);
    }

    public ChannelAdapter(l<? super ChannelEntity, k> listener) {
        g.e(listener, "listener");
        this.listener = (l<ChannelEntity, k>) listener;
        this.channels = new ArrayList<>();
    }

    @Override
    public int b() {
        return this.channels.size();
    }
}
