/*
 * Holds one channel row. The bound channel is set from outside, and row clicks report it to the
 * listener. When removable is true, a delete button also reports it together with the list source
 * given at construction. Both clicks do nothing while channel is null, which onRecycled restores.
 */
package app.channel.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.channel.listener.ChannelItemListener;
import app.enums.ListSource;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

import l0.o.c.f;
import l0.o.c.g;

import live.arca.android.model.entity.ChannelEntity;

public final class ChannelViewHolder extends DisposableViewHolder {
  public final ListSource channelState;
  public ChannelEntity channel;
  public final ChannelItemListener itemListener;

  public ChannelViewHolder(View view, ListSource channelState, boolean removable, ChannelItemListener listener, f marker) {
    super(view);
    this.channelState = channelState;
    itemListener = listener;

    if (removable) {
      AppCompatImageView buttonChannelDelete = view.findViewById(ViewIds.buttonChannelDelete);
      g.d(buttonChannelDelete, "itemView.buttonChannelDelete");
      i0.f.a.e.c0.g.n1(buttonChannelDelete, Boolean.TRUE, 0, 2);

      // channelState is fixed for each holder, so every delete click reports the same source.
      buttonChannelDelete.setOnClickListener(view1 -> {
        if (channel != null)
          itemListener.onChannelStateChanged(channel, channelState);

      });
    }

    view.setOnClickListener(view2 -> {
      if (channel != null)
        itemListener.onChannelClicked(channel);

    });
  }

  @Override public void onRecycled() {
    channel = null;
  }
}
