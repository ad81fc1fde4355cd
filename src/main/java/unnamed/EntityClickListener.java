package unnamed;

import android.view.View;

import app.channel.holder.ChannelViewHolder;

import live.arca.android.model.entity.ChannelEntity;

/**
 * Click listener whose kind picks the call on the ChannelViewHolder held in target: 0 reports the
 * channel with the row's list source (as the row's delete button does), 1 reports a tap on the row.
 */
public final class EntityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EntityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ChannelViewHolder holder = (ChannelViewHolder) target;
                ChannelEntity entity = holder.channel;
                // A holder not yet bound to a channel ignores the click instead of passing null
                // on.
                if (entity != null) {
                    holder.itemListener.onChannelStateChanged(entity, holder.channelState);
                    return;
                }
                return;
            }
            case 1: {
                ChannelViewHolder holder = (ChannelViewHolder) target;
                ChannelEntity entity = holder.channel;
                if (entity != null) {
                    holder.itemListener.onChannelClicked(entity);
                    return;
                }
                return;
            }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
