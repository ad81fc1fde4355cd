/*
 * Forwards a tap on a channel row to the holder's listener, along with the channel last bound to
 * that holder.
 */
package app.channel.selector;

import android.view.View;

import live.arca.android.model.entity.ChannelEntity;

public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelViewHolder holder;

    @Override
    public final void onClick(View view) {
        ChannelViewHolder holder = this.holder;
        ChannelEntity channel = holder.channel;
        // A tap that arrives before any channel is bound does nothing.
        if (channel != null) {
            holder.listener.a(channel);
        }
    }

    public ChannelClickListener(ChannelViewHolder channelViewHolder) {
        this.holder = channelViewHolder;
    }
}
