/*
 * Shows a bottom dialog for picking a channel. Opening it with setOnChannelSelected wires the
 * list, shows the dialog and queries the channel history kept in a local database. When the
 * history arrives, the search field gets its watcher and the recent channels are shown. Typing
 * calls filterChannels, which loads the full channel list from the service on the first search and
 * then matches the text against that list. A row tap reports the channel to the stored callback,
 * the clear button reports null, and both then dismiss the dialog.
 */
package app.channel.selector;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import h0.s.e.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.core.ActionType;
import app.dao.ChannelHistoryDao;
import app.dao.ChannelHistoryDaoImpl;
import app.base.activity.DisposableHost;
import app.ui.dialog.BaseBottomDialog;

import h0.t.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import l0.k;
import l0.l.f;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.R;
import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.db.database.ChannelHistoryDatabase_Impl;
import live.arca.android.global.App;
import live.arca.android.model.api.Channel;
import live.arca.android.model.database.ChannelHistory;
import live.arca.android.model.entity.ChannelEntity;

public final class ChannelSelectorDialog extends BaseBottomDialog<ChannelSelectorDialog> implements DisposableHost {
    /**
     * The field is final, and filterChannels rewrites the adapter's channels list in place instead
     * of creating a new adapter.
     */
    public final ChannelAdapter adapter;
    public final j0.a.t.b compositeDisposable;
    /**
     * Set by setOnChannelSelected. While it is null, a row tap or the clear button still dismisses
     * the dialog but reports nothing.
     */
    public l<? super ChannelEntity, k> callback;

    /**
     * Empty until the first service load completes. While it is empty, a non-empty search starts
     * the load instead of filtering.
     */
    public final ArrayList<ChannelEntity> allChannels;
    /**
     * Filled from the history query, and shown in the list whenever the search text is empty.
     */
    public final ArrayList<ChannelEntity> recentChannels;
    public final HashMap<ActionType, j0.a.t.c_2> disposables;

    /**
     * Handles three cases. Empty text shows the recent channels. Non-empty text before any
     * channels are loaded may start a load and returns without touching the list. Otherwise the
     * list is replaced by the matches. Example: typing "ab" before the load finishes leaves the
     * list unchanged, and the load handler filters again with whatever the field holds by then.
     */
    public final void filterChannels(String str) {
        if (str.length() == 0) {
            this.adapter.channels.clear();
            this.adapter.channels.addAll(this.recentChannels);
            this.adapter.a_5.b();
            return;
        }
        if (this.allChannels.isEmpty()) {
            ActionType actionType = ActionType.FETCH_CHANNELS;
            g.e(actionType, "action");
            // The load starts only when x0 returns false for FETCH_CHANNELS. Otherwise the method
            // returns and the list stays as it was.
            if (!i0.f.a.e.c0.g.x0(this, actionType)) {
                // Loads all channels once, then filters again with the current search text
                final class ChannelsHandler extends h implements l<List<? extends Channel>, k> {
                    ChannelsHandler() {
                        super(1);
                    }

                    @Override
                    public k a(List<? extends Channel> channels) {
                        g.e(channels, "channels");
                        ChannelSelectorDialog.this.allChannels.addAll(channels);
                        AppCompatEditText editText = (AppCompatEditText) ChannelSelectorDialog.this.findViewById(ViewIds.editChannelSelectorDialog);
                        g.d(editText, "editChannelSelectorDialog");
                        // The handler reads the field again instead of using str, because the user
                        // may have kept typing while the request was running. If the field was
                        // emptied in the meantime, there is no refilter, because the watcher has
                        // already shown the recent channels.
                        String text = i0.f.a.e.c0.g.l0(editText);
                        if (text.length() > 0) {
                            ChannelSelectorDialog.this.filterChannels(text);
                        }
                        return k.a;
                    }
                }
                // If m returns null, no registration happens and the method simply returns.
                j0.a.t.c_2 disposable = i0.f.a.e.c0.g.m(App.getPrimaryService().getChannels(), new ChannelsHandler());
                if (disposable != null) {
                    i0.f.a.e.c0.g.i(disposable, this, actionType);
                    return;
                }
                return;
            }
            return;
        }
        ChannelAdapter channelAdapter = this.adapter;

        // Keeps at most 8 channels whose name or slug contains the text, ignoring case
        Iterable iterable = this.allChannels;
        // Matches are collected in allChannels order before the cap is applied.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ChannelEntity channelEntity = (ChannelEntity) next;
            if (l0.s.d.a(channelEntity.getName(), str, true) || l0.s.d.a(channelEntity.getSlug(), str, true)) {
                arrayList.add(next);
            }
        }
        List filtered = l0.l.c_2.s(arrayList, 8);
        channelAdapter.channels.clear();
        channelAdapter.channels.addAll(filtered);
        channelAdapter.a_5.b();
    }

    /**
     * Stores the callback, then in this order: adds the dismiss and clear listeners, attaches the
     * adapter and layout manager, shows the dialog, and queries the history. The view lookups work
     * because the constructor has already added the inflated content.
     */
    public final void setOnChannelSelected(l<? super ChannelEntity, k> callback) {
        g.e(callback, "callback");
        this.callback = callback;
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                i0.f.a.e.c0.g.S(ChannelSelectorDialog.this);
            }
        });
        ((TextView) findViewById(ViewIds.buttonChannelSelectorDialogClear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                l<? super ChannelEntity, k> selected = ChannelSelectorDialog.this.callback;
                if (selected != null) {
                    // The clear button reports null as the selection, then dismisses the dialog.
                    selected.a(null);
                }
                ChannelSelectorDialog.this.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recyclerChannelSelector);
        g.d(recyclerView, "this");
        recyclerView.setAdapter(this.adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.Q1(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        super.show();
        Context context = getContext();
        g.d(context, "context");
        g.e(context, "context");
        // The shared history database is built the first time any dialog opens. Later dialogs
        // reuse ChannelHistoryDatabase.instance.
        if (ChannelHistoryDatabase.instance == null) {
            synchronized (m.a(ChannelHistoryDatabase.class)) {
                i.a builder = MediaSessionCompat.v(context, ChannelHistoryDatabase.class, "channel_histories.db");
                builder.c();
                ChannelHistoryDatabase.instance = (ChannelHistoryDatabase) builder.b();
            }
        }
        ChannelHistoryDatabase database = ChannelHistoryDatabase.instance;
        g.c(database);
        ChannelHistoryDatabase_Impl databaseImpl = (ChannelHistoryDatabase_Impl) database;
        ChannelHistoryDao dao;
        // The DAO is created on first use and cached on the database object. The second null check
        // inside the lock stops two threads from each creating one.
        if (databaseImpl.channelHistoryDao != null) {
            dao = databaseImpl.channelHistoryDao;
        } else {
            synchronized (databaseImpl) {
                if (databaseImpl.channelHistoryDao == null) {
                    databaseImpl.channelHistoryDao = new ChannelHistoryDaoImpl(databaseImpl);
                }
                dao = databaseImpl.channelHistoryDao;
            }
        }
        // Shows the 5 most recent channels and starts filtering on text input
        final class RecentChannelsHandler extends h implements l<List<? extends ChannelHistory>, k> {
            RecentChannelsHandler() {
                super(1);
            }

            @Override
            public k a(List<? extends ChannelHistory> histories) {
                List recent = l0.l.c_2.s(histories == null ? f.t : histories, 5);
                ChannelSelectorDialog.this.recentChannels.addAll(recent);
                ((AppCompatEditText) ChannelSelectorDialog.this.findViewById(ViewIds.editChannelSelectorDialog))
                        .addTextChangedListener(new ChannelSearchWatcher(ChannelSelectorDialog.this));
                // Shows the recent channels as the starting list.
                ChannelSelectorDialog.this.filterChannels("");
                return k.a;
            }
        }
        i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.W0(dao.getRecent(200), new RecentChannelsHandler()), this, ActionType.FETCH_RECENT_CHANNELS);
    }

    @Override
    public j0.a.t.b getDisposables() {
        return this.compositeDisposable;
    }

    @Override
    public void dispatchActions(ActionType... actionTypeArr) {
        g.e(actionTypeArr, "actions");
        i0.f.a.e.c0.g.q(this, actionTypeArr);
    }

    @Override
    public void addClosable(Object closable) {
        g.e(closable, "closable");
        i0.f.a.e.c0.g.p(this, closable);
    }

    @Override
    public void addActionDisposable(j0.a.t.c_2 disposable, ActionType actionType) {
        g.e(disposable, "disposable");
        g.e(actionType, "action");
        i0.f.a.e.c0.g.k(this, disposable, actionType);
    }

    @Override
    public HashMap<ActionType, j0.a.t.c_2> getActionDisposables() {
        return this.disposables;
    }

    @Override
    public void addDisposable(j0.a.t.c_2 disposable) {
        g.e(disposable, "disposable");
        i0.f.a.e.c0.g.j(this, disposable);
    }

    /**
     * Adds the inflated content first, because setOnChannelSelected later looks up the list, the
     * clear button and the search field inside it. The adapter is built here, and its handler
     * reads the callback only when a tap happens, so a callback set later is still used.
     */
    public ChannelSelectorDialog(Context context) {
        super(context);
        g.e(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_channel_selector, null);
        g.d(inflate, "LayoutInflater.from(cont…g_channel_selector, null)");
        addContent(inflate);
        this.disposables = new HashMap<>();
        this.compositeDisposable = new j0.a.t.b();
        this.recentChannels = new ArrayList<>();
        this.allChannels = new ArrayList<>();
        final class SelectionHandler extends h implements l<ChannelEntity, k> {
            SelectionHandler() {
                super(1);
            }

            @Override
            public k a(ChannelEntity channelEntity) {
                g.e(channelEntity, "slug");
                l<? super ChannelEntity, k> selected = ChannelSelectorDialog.this.callback;
                if (selected != null) {
                    selected.a(channelEntity);
                }
                ChannelSelectorDialog.this.dismiss();
                return k.a;
            }
        }
        this.adapter = new ChannelAdapter(new SelectionHandler());
    }
}
