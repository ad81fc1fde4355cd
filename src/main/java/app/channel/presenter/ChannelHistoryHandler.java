/*
 * Callback that takes a loaded list for the presenter, hands it to the recent-list adapter and
 * then, if the view reported the recent list as editable, asks the view to remove it.
 */
package app.channel.presenter;

import java.util.List;

import app.channel.view.ChannelListView;
import app.enums.ListSource;

import l0.k;
import l0.l.f;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.model.database.ChannelHistory;

public final class ChannelHistoryHandler extends h implements l {
    public final ChannelListPresenter presenter;

    public ChannelHistoryHandler(ChannelListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object a(Object obj) {
        List list = (List) obj;

        ListSource listSource = ListSource.RECENT;
        // Editability is read before the adapter gets the new list, so the removal decision
        // reflects the state from before loading.
        boolean isChannelEditable = presenter.view.isChannelEditable(listSource);
        ChannelListView channelListView = presenter.recentAdapter;

        // A null list is replaced by f.t, so onChannelsLoaded never receives null.
        if (list == null) {
            list = f.t;
        }
        channelListView.onChannelsLoaded(list);
        if (isChannelEditable) {
            presenter.view.removeChannel(listSource);
        }
        return k.a;
    }
}
