/*
 * Shows bookmarks as rows. The items container holds them, gets its compare, f and e logic from
 * BookmarkDiffCallback, and receives new lists through onBookmarksLoaded. Z fills one holder: it
 * sets the title and mark icon from the bookmark itself, and the category and status text from
 * database queries tied to that holder. Both databases are opened on first use into shared static
 * instances. Each database's DAO is created at most once under a lock on that database.
 */
package app.bookmarks;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import h0.s.e.RecyclerView;

import app.ui.id.ViewIds;
import app.core.ActionType;
import app.dao.BookmarkDao;
import app.dao.BookmarkDaoImpl;
import app.dao.ChannelPartialDao;
import app.dao.ChannelPartialDaoImpl;
import app.dao.ChannelPartialQuery;
import app.dao.QueryBookmarksTask;
import app.db.migration.Migrations;
import app.ui.disposable.adapter.DisposableAdapter;
import app.bookmarks.adapter.BindCategory;
import app.bookmarks.adapter.BindIconColor;
import app.bookmarks.adapter.BindRoleIcon;
import app.bookmarks.adapter.BindStatusText;
import app.mobile.main.ui.bookmarks.adapter.BookmarkRowMapper;
import app.bookmarks.adapter.BookmarkViewHolder;
import app.bookmarks.view.BookmarksCallback;
import app.bookmarks.actions.BookmarkActionListener;
import app.article.TimestampFormat;

import h0.s.e.h0_2;
import h0.s.e.i0_2;
import h0.t.i;
import h0.t.k;

import java.util.ArrayList;
import java.util.List;

import l0.o.b.p;
import l0.o.c.m;

import live.arca.android.R;
import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.db.database.BookmarkDatabase_Impl;
import live.arca.android.db.database.ChannelPartialDatabase;
import live.arca.android.db.database.ChannelPartialDatabase_Impl;
import live.arca.android.model.database.Bookmark;

import unnamed.BookmarkComparator;

public final class BookmarkAdapter extends DisposableAdapter implements BookmarksCallback {
   public final BookmarkActionListener listener;
   /**
    * Read by Z through b(position) and counted through h; built around Bookmark.class and the
    * callback below.
    */
   public final h0_2<Bookmark> items;

   @Override
   public void Z(RecyclerView.b0 viewHolder, int position) {
      BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
      Bookmark bookmark = items.b(position);
      holder.bookmark = bookmark;
      TextView textTitle = (TextView) holder.t.findViewById(ViewIds.textBookmarkTitle);
      textTitle.setText(bookmark.getTitle());
      i0.f.a.e.c0.g.l1((AppCompatImageView) holder.t.findViewById(ViewIds.iconBookmarkMark), bookmark.getMark(),
            new BindIconColor(holder));

      //channel partial of the bookmark
      Context context = holder.t.getContext();
      // Opens channel_partials.db on first use and keeps it in the static instance; unlike
      // bookmarks.db, no Migrations steps are passed to its builder.
      if (ChannelPartialDatabase.instance == null) {
         synchronized (m.a(ChannelPartialDatabase.class)) {
            i.a builder = MediaSessionCompat.v(context, ChannelPartialDatabase.class, "channel_partials.db");
            builder.c();
            ChannelPartialDatabase.instance = (ChannelPartialDatabase) builder.b();
         }
      }
      ChannelPartialDatabase_Impl channelDatabase = (ChannelPartialDatabase_Impl) ChannelPartialDatabase.instance;
      ChannelPartialDao channelPartialDao;
      // The DAO is checked again inside the lock on the database, so two threads that both saw
      // null still store a single ChannelPartialDaoImpl.
      if (channelDatabase.channelPartialDao != null) {
         channelPartialDao = channelDatabase.channelPartialDao;
      } else {
         synchronized (channelDatabase) {
            if (channelDatabase.channelPartialDao == null) {
               channelDatabase.channelPartialDao = new ChannelPartialDaoImpl(channelDatabase);
            }
            channelPartialDao = channelDatabase.channelPartialDao;
         }
      }
      String slug = bookmark.getSlug();
      ChannelPartialDaoImpl channelPartialDaoImpl = (ChannelPartialDaoImpl) channelPartialDao;
      // One-argument query for the channel row of this bookmark's slug; a null slug takes f(1) and
      // any other slug takes g(1, slug), so argument 1 is filled on both paths.
      k slugQuery = k.d("SELECT * FROM channel_partials WHERE slug = ?", 1);
      if (slug == null) {
         slugQuery.f(1);
      } else {
         slugQuery.g(1, slug);
      }
      // The query emits nothing when the channel has no row: the slug shows until the name comes.
      new BindCategory(holder, bookmark).invoke(null);
      // The query names the channel_partials table and feeds a new BindCategory for the same
      // holder and bookmark; the result is passed to h together with the holder.
      i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.W0(h0.t.m.a(channelPartialDaoImpl.database, false, new String[]{"channel_partials"},
            new ChannelPartialQuery(channelPartialDaoImpl, slugQuery)), new BindCategory(holder, bookmark)), holder);

      //nickname, with the ip when there is one
      TextView textName = (TextView) holder.t.findViewById(ViewIds.textBookmarkName);
      String ip = bookmark.getIp();
      // With nickname N and ip X the first argument is "N (X)"; with no ip it is null, and R0 also
      // gets the bare nickname.
      textName.setText(i0.f.a.e.c0.g.R0(ip != null ? bookmark.getNickname() + " (" + ip + ")" : null,
            bookmark.getNickname()));
      // The icon comes from the bookmark's person type, and BindRoleIcon receives the holder and
      // the bookmark.
      i0.f.a.e.c0.g.l1((AppCompatImageView) holder.t.findViewById(ViewIds.iconBookmarkUserType),
            bookmark.getPersonType().icon, new BindRoleIcon(holder, bookmark));

      //stored state of the bookmark
      Context bookmarkContext = holder.t.getContext();
      // Same lazy opening for bookmarks.db, but both Migrations steps are passed first;
      // BookmarkPresenter runs this same sequence, so whichever caller runs first builds the
      // shared instance.
      if (BookmarkDatabase.instance == null) {
         synchronized (m.a(BookmarkDatabase.class)) {
            i.a builder = MediaSessionCompat.v(bookmarkContext, BookmarkDatabase.class, "bookmarks.db");
            builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
            builder.c();
            BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
         }
      }
      BookmarkDatabase_Impl bookmarkDatabase = (BookmarkDatabase_Impl) BookmarkDatabase.instance;
      BookmarkDao bookmarkDao;
      if (bookmarkDatabase.bookmarkDao != null) {
         bookmarkDao = bookmarkDatabase.bookmarkDao;
      } else {
         synchronized (bookmarkDatabase) {
            if (bookmarkDatabase.bookmarkDao == null) {
               bookmarkDatabase.bookmarkDao = new BookmarkDaoImpl(bookmarkDatabase);
            }
            bookmarkDao = bookmarkDatabase.bookmarkDao;
         }
      }
      int id = bookmark.getId();
      BookmarkDaoImpl bookmarkDaoImpl = (BookmarkDaoImpl) bookmarkDao;
      // Reads this bookmark's stored row by its int id; rows pass through
      // BookmarkRowMapper.INSTANCE and then BindStatusText, and the result goes with the holder
      // and ActionType.BIND_BOOKMARK.
      k idQuery = k.d("SELECT * FROM bookmarks WHERE id = ?", 1);
      idQuery.e(1, id);
      i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.Z(i0.f.a.e.c0.g.r1(h0.t.m.a(bookmarkDaoImpl.database, false, new String[]{"bookmarks"},
            new QueryBookmarksTask(bookmarkDaoImpl, idQuery)), BookmarkRowMapper.INSTANCE), new BindStatusText(holder)),
            holder, ActionType.BIND_BOOKMARK);

      TextView textDatetime = (TextView) holder.t.findViewById(ViewIds.textBookmarkDatetime);
      TimestampFormat timestampFormat = TimestampFormat.INSTANCE;
      // createdAt is parsed by TimestampFormat first, and the parsed value is then formatted by
      // formatRelative$default for the datetime view.
      textDatetime.setText(TimestampFormat.formatRelative$default(timestampFormat, timestampFormat.parseTimestamp(bookmark.getCreatedAt()), 0L, 2));
   }

   @Override
   public RecyclerView.b0 a0(ViewGroup parent, int viewType) {
      BookmarkActionListener listener = this.listener;
      return new BookmarkViewHolder(i0.a.c.a.a.G(parent, R.layout.holder_bookmark, parent, false,
            "LayoutInflater.from(pare\u2026_bookmark, parent, false)"), listener, null);
   }

   @Override
   public int b() {
      return this.items.h;
   }

   @Override
   public void onBookmarksLoaded(List<Bookmark> bookmarks) {
      // Passes the whole list to items.d; BookmarkPresenter calls this from applyFilter with
      // either all bookmarks or the matching ones.
      this.items.d(bookmarks);
   }

   public BookmarkAdapter(BookmarkActionListener listener) {
      super();
      this.listener = listener;
      // The callback is built around this adapter, which it hands to its i0_2 base.
      this.items = new h0_2<>(Bookmark.class, new BookmarkDiffCallback(this));
   }

   public static final class BookmarkDiffCallback extends i0_2 {
      /**
       * Two nulls give 0. When both bookmarks are present, FIRST decides and SECOND only breaks a
       * tie, so FIRST 0 and SECOND -3 give -3. When exactly one is null, p0 picks from a pair of
       * opposite signs, and that pair flips with which side is null.
       */
      @Override
      public int compare(Object o1, Object o2) {
         Bookmark bookmark = (Bookmark) o1;
         Bookmark otherBookmark = (Bookmark) o2;
         // Rebuilt on every call; its order, FIRST then SECOND, is the priority order.
         ArrayList comparators = new ArrayList<>();
         comparators.add(BookmarkComparator.FIRST);
         comparators.add(BookmarkComparator.SECOND);
         int result = 0;
         if (bookmark != null || otherBookmark != null) {
            Boolean condition;
            Integer whenTrue;
            Integer whenFalse;
            if (bookmark == null) {
               condition = Boolean.FALSE;
               whenTrue = -1;
               whenFalse = 1;
            } else {
               if (otherBookmark != null) {
                  //first comparator that tells the bookmarks apart decides
                  for (p comparator : (ArrayList<p>) comparators) {
                     // After a comparator returns nonzero the rest are skipped, so the result
                     // stays the first nonzero value.
                     if (result != 0) {
                        continue;
                     }
                     result = ((Number) comparator.invoke(bookmark, otherBookmark)).intValue();
                  }
                  return result;
               }
               condition = Boolean.FALSE;
               whenTrue = 1;
               whenFalse = -1;
            }
            // The condition is FALSE in both one-null cases; only the two integers differ.
            result = ((Number) i0.f.a.e.c0.g.p0(condition, whenTrue, whenFalse)).intValue();
         }
         return result;
      }

      /**
       * Compares ids only: each id is boxed, or null for a null bookmark, and both are passed to
       * l0.o.c.g.a.
       */
      @Override
      public boolean f(Object item1, Object item2) {
         Bookmark bookmark = (Bookmark) item1;
         Bookmark otherBookmark = (Bookmark) item2;
         return l0.o.c.g.a(bookmark != null ? Integer.valueOf(bookmark.getId()) : null,
               otherBookmark != null ? Integer.valueOf(otherBookmark.getId()) : null);
      }

      public BookmarkDiffCallback(DisposableAdapter<?> adapter) {
         super(adapter);
      }

      /**
       * Returns false for every pair.
       */
      @Override
      public boolean e(Object oldItem, Object newItem) {
         return false;
      }
   }
}
