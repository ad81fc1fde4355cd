/*
 * Builds the option list for the bookmark channel filter from two local databases. load opens the
 * bookmarks database and queries the distinct slugs that have bookmarks. It maps each delivered
 * slug list, through a read of the channel partials database, to items labelled with the channel
 * name and valued with the slug. The sorted items reach the dialog through setOptions, together
 * with one item that has a null value. The listener and adapter inherited from OptionsLoader must
 * be set before load runs, as OptionsDialog does.
 */
package app.bookmark.options;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import app.article.ContextResourcesKt;
import app.dao.BookmarkDao;
import app.dao.BookmarkDaoImpl;
import app.dao.ChannelPartialDao;
import app.dao.ChannelPartialDaoImpl;
import app.dao.StringListQuery;
import app.db.migration.Migrations;
import app.options.base.OptionsLoader;
import app.search.listener.PageListView;
import app.search.model.Item;

import h0.t.i;
import h0.t.k;

import j0.a.o;
import j0.a.v.f;
import j0.a.w.e.e.d;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.m;

import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.db.database.BookmarkDatabase_Impl;
import live.arca.android.db.database.ChannelPartialDatabase;
import live.arca.android.db.database.ChannelPartialDatabase_Impl;
import live.arca.android.model.database.ChannelPartial;

public final class BookmarkOptionsLoader extends OptionsLoader<String> {
    public final Context context;

    public BookmarkOptionsLoader(final Context context) {
        super();

        g.e(context, "context");
        this.context = context;
    }

    @Override
    public void load() {

        // The loading state is shown before any database work. The subscription callback below
        // later switches it to idle.
        PageListView listener = this.listener;
        if (listener != null) {
            listener.showLoading();
        }

        Context context = this.context;

        g.e(context, "context");
        // The bookmarks database is held in the static BookmarkDatabase.instance and opened from
        // bookmarks.db on first use. Because the null test runs before the lock, later calls skip
        // the synchronized block entirely.
        if (BookmarkDatabase.instance == null) {
            synchronized (m.a(BookmarkDatabase.class)) {
                i.a builder = MediaSessionCompat.v(context, BookmarkDatabase.class, "bookmarks.db");
                // Migrations.first and Migrations.second are registered for the bookmarks database
                // only; the channel partials database below is opened without any.
                builder.a(Migrations.first, Migrations.second);
                builder.c();
                BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
            }
        }
        BookmarkDatabase database = BookmarkDatabase.instance;
        g.c(database);
        BookmarkDatabase_Impl databaseImpl = (BookmarkDatabase_Impl) database;
        BookmarkDao bookmarkDao;
        // The DAO is created lazily and cached on the database object. The second null test inside
        // the lock means threads racing here still end up sharing one BookmarkDaoImpl.
        if (databaseImpl.bookmarkDao != null) {
            bookmarkDao = databaseImpl.bookmarkDao;
        } else {
            synchronized (databaseImpl) {
                if (databaseImpl.bookmarkDao == null) {
                    databaseImpl.bookmarkDao = new BookmarkDaoImpl(databaseImpl);
                }
                bookmarkDao = databaseImpl.bookmarkDao;
            }
        }
        BookmarkDaoImpl bookmarkDaoImpl = (BookmarkDaoImpl) bookmarkDao;

        // DISTINCT yields each slug once however many bookmarks share it, so no channel appears
        // twice among the options.
        k slugsQuery = k.d("SELECT DISTINCT(slug) FROM bookmarks", 0);
        // Wraps the slug query in a StringListQuery over the bookmark DAO; the mapper below runs
        // on every slug list this source delivers.
        o slugsObservable = h0.t.m.b(new StringListQuery(bookmarkDaoImpl, slugsQuery));

        // Maps the bookmarked slugs to options labelled with the channel names, sorted by label.
        f<List<? extends String>, List<? extends Item<String>>> mapper = new f<List<? extends String>, List<? extends Item<String>>>() {
            @Override
            public List<? extends Item<String>> apply(final List<? extends String> slugs) {
                g.e(slugs, "slugs");

                Context context = BookmarkOptionsLoader.this.context;
                g.e(context, "context");
                // Each mapper run obtains the ChannelPartialDatabase singleton the same way as the
                // bookmarks database, from channel_partials.db.
                if (ChannelPartialDatabase.instance == null) {
                    synchronized (m.a(ChannelPartialDatabase.class)) {
                        i.a builder = MediaSessionCompat.v(context, ChannelPartialDatabase.class, "channel_partials.db");
                        builder.c();
                        ChannelPartialDatabase.instance = (ChannelPartialDatabase) builder.b();
                    }
                }
                ChannelPartialDatabase partialDatabase = ChannelPartialDatabase.instance;
                g.c(partialDatabase);
                ChannelPartialDatabase_Impl partialDatabaseImpl = (ChannelPartialDatabase_Impl) partialDatabase;
                ChannelPartialDao channelPartialDao;
                if (partialDatabaseImpl.channelPartialDao != null) {
                    channelPartialDao = partialDatabaseImpl.channelPartialDao;
                } else {
                    synchronized (partialDatabaseImpl) {
                        if (partialDatabaseImpl.channelPartialDao == null) {
                            partialDatabaseImpl.channelPartialDao = new ChannelPartialDaoImpl(partialDatabaseImpl);
                        }
                        channelPartialDao = partialDatabaseImpl.channelPartialDao;
                    }
                }
                ChannelPartialDaoImpl channelPartialDaoImpl = (ChannelPartialDaoImpl) channelPartialDao;

                k channelsQuery = k.d("SELECT * FROM channel_partials", 0);
                channelPartialDaoImpl.database.b();
                Cursor cursor = h0.t.r.b.b(channelPartialDaoImpl.database, channelsQuery, false, null);
                ArrayList<ChannelPartial> channels;
                try {
                    // Column indexes are looked up once by name before the loop, so the order of
                    // columns in the table does not matter.
                    int slugIndex = MediaSessionCompat.C(cursor, "slug");
                    int nameIndex = MediaSessionCompat.C(cursor, "name");
                    channels = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String slug = cursor.getString(slugIndex);
                        String name = cursor.getString(nameIndex);
                        channels.add(new ChannelPartial(slug, name));
                    }
                } finally {
                    // Running these in finally closes the cursor and calls h on the query even
                    // when reading a row throws.
                    cursor.close();
                    channelsQuery.h();
                }

                int capacity = i0.f.a.e.c0.g.H0(i0.f.a.e.c0.g.J(channels, 10));
                // The map is presized from the channel count but never below 16. A slug present in
                // two rows keeps the later row's partial, since put overwrites.
                LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

                for (ChannelPartial channel : channels) {
                    map.put(channel.getSlug(), channel);
                }

                ArrayList<Item<String>> r = new ArrayList<>(i0.f.a.e.c0.g.J(slugs, 10));

                // Items keep the order of the slug list until the sort. Both candidate items carry
                // the slug as value: one is labelled with the matched channel's name and is null
                // when no partial has that slug; the other uses the slug as its label too.
                for (String slug : slugs) {
                    ChannelPartial partial = (ChannelPartial) map.get(slug);
                    Item<String> element = i0.f.a.e.c0.g.R0(
                        partial != null ? new Item<>(partial.getName(), partial.getSlug()) : null,
                        new Item<>(slug, slug));
                    r.add(element);
                }

                // The list is sorted with LabelComparator, which compares the labels of two items.
                return l0.l.c_2.r(r, new LabelComparator<Item<String>>());
            }
        };
        j0.a.w.b.b.a(mapper, "mapper is null");
        d labelsObservable = new d<>(slugsObservable, mapper);
        g.d(labelsObservable, "BookmarkDatabase.get(con\u2026 it.label }\n            }");

        // The callback that receives each sorted list is wrapped by Y0, and this loader is passed
        // as the last argument to h.
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.Y0(labelsObservable, new l<List<? extends Item<String>>, l0.k>() {
            @Override
            public l0.k a(final List<? extends Item<String>> it) {
                // Every delivered list first moves the view to idle, then replaces all options.
                PageListView listener = BookmarkOptionsLoader.this.listener;
                if (listener != null) {
                    listener.showIdle();
                }

                // This item's value is null, unlike the channel options, which all carry a slug.
                // Its label is read by resource name.
                List<Item<String>> all = i0.f.a.e.c0.g.F0(new Item<>(
                    ContextResourcesKt.getStringByName(BookmarkOptionsLoader.this.context, "bookmark.channels.all"),
                    null));
                g.d(it, "it");

                // setOptions receives the combination of this single-item list and the sorted
                // channel list.
                BookmarkOptionsLoader.this.setOptions(l0.l.c_2.p(all, it));
                return l0.k.a;
            }
        }), this);
    }
}
