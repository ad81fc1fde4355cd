package core.android.app.features.selectchannel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.holder.ChannelViewHolder;
import app.channel.listener.ChannelItemListener;
import app.channel.view.ChannelListView;
import app.enums.ListSource;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.R;
import live.arca.android.features.selectchannel.SelectChannelActivity;
import live.arca.android.model.api.Channel;
import live.arca.android.model.entity.ChannelEntity;

/**
 * One of the home screen's channel lists (recent, my channels, main, search results). Rows of a
 * removable list show a delete button; the presenter fills the list (onChannelsLoaded) and takes a
 * removed channel out of it (onChannelSelected).
 */
public final class ChannelAdapter extends DisposableAdapter<ChannelViewHolder> implements ChannelListView {
    public final ListSource listSource;
    public final boolean removable;
    public final ChannelItemListener listener;
    public final ArrayList<ChannelEntity> channels = new ArrayList<>();

    public ChannelAdapter(ListSource listSource, boolean removable, SelectChannelActivity activity) {
        this.listSource = listSource;
        this.removable = removable;
        // The activity is the listener; each holder reports its row's taps to it.
        this.listener = activity;
    }

    @Override
    public void onChannelsLoaded(List<? extends ChannelEntity> channels) {
        this.channels.clear();
        // The channels are copied in, so a later change to the caller's list does not show until
        // the next load.
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    /**
     * Takes the row with the channel's slug out of the list; nothing happens when it is not listed.
     */
    @Override
    public void onChannelSelected(ChannelEntity channel) {
        // Rows are matched by slug, not by object, and only the first match is removed. A row with
        // a null slug never matches.
        for (int i = 0; i < channels.size(); i++) {
            String slug = channels.get(i).getSlug();
            if (slug != null && slug.equals(channel.getSlug())) {
                channels.remove(i);
                // The removed index is notified, so the later rows shift without a full rebind.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_select_channel, parent, false);
        // The holder is told the list's source and whether its rows show the delete button.
        return new ChannelViewHolder(view, listSource, removable, listener, null);
    }

    /**
     * The name, or the slug for a channel known only by its slug (the search list's "go to"
     * entry); below it the description of a server channel, else the slug of a named one.
     */
    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder viewHolder, int position) {
        ChannelViewHolder holder = viewHolder;
        ChannelEntity channel = channels.get(position);
        holder.channel = channel;
        String name = channel.getName();
        // An empty name counts as none. For example, name "" with slug "abc" shows "abc" and no
        // detail line.
        boolean named = name != null && name.length() > 0;
        ((TextView) holder.itemView.findViewById(ViewIds.textChannelName)).setText(named ? name : channel.getSlug());
        // A server channel shows its description, a named channel shows its slug, and an unnamed
        // one shows nothing.
        String detail = channel instanceof Channel ? ((Channel) channel).getDescription() : named ? channel.getSlug() : null;
        TextView detailView = holder.itemView.findViewById(ViewIds.textChannelTitle);
        detailView.setText(detail);
        // The detail line is GONE when null or empty, so the row closes up.
        i0.f.a.e.c0.g.n1(detailView, detail != null && detail.length() > 0, 0, 2);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
