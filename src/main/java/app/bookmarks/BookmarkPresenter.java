/*
 * Loads bookmarks from the local bookmarks database, filters them, and pushes the result to the
 * adapter model while driving the list view's loading and refresh state. setChannel fills the
 * bookmarks field. Later changes, a new filter or a delete, go through applyFilter, which reads
 * that field and filter. migratePartial and migrateAll select bookmarks by status and refresh them
 * one at a time through loadBookmarkAt, which advances by index. Each method opens the shared
 * database and DAO lazily with the same sequence, so any of them may be the first to create them.
 */
package app.bookmarks;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.ActionType;
import app.dao.BookmarkDao;
import app.dao.BookmarkDaoImpl;
import app.dao.DeleteBookmarkTask;
import app.mobile.main.db.dao.QueryAllBookmarksTask;
import app.mobile.main.db.dao.QueryBookmarksBySlugTask;
import app.db.migration.Migrations;
import app.rx.SubscriptionBuilder;
import app.base.activity.BaseDisposableHost;
import app.bookmarks.view.BookmarkDetailView;
import app.bookmarks.view.BookmarkListView;
import app.bookmarks.view.BookmarksCallback;

import h0.t.i;

import j0.a.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.db.database.BookmarkDatabase_Impl;
import live.arca.android.global.App;
import live.arca.android.model.database.Bookmark;

public final class BookmarkPresenter extends BaseDisposableHost implements BookmarkDetailView {
   public final BookmarkListView view;
   public final BookmarksCallback adapterModel;
   /**
    * Current filter text; it starts empty and must stay non-null because applyFilter calls length
    * on it.
    */
   public String filter;
   /**
    * Full list from the last setChannel load; ShowBookmarksHandler refills this same instance,
    * deletes pass it to Z0, and applyFilter reads it.
    */
   public ArrayList<Bookmark> bookmarks;

   //refreshes the bookmarks one after another, starting at the given index
   public static final void loadBookmarkAt(BookmarkPresenter presenter, List list, int index) {
      // The chain ends once index reaches the size: with 3 bookmarks, index 3 hides loading, and
      // an empty list hides it at once. LoadStepConsumer supplies index + 1 for the next step.
      if (list.size() <= index) {
         presenter.view.hideLoading();
      } else {
         // The view receives index + 1 and the size, so with 3 bookmarks the steps report (1, 3),
         // (2, 3) and (3, 3) before each refresh.
         presenter.view.notifyItemRangeChanged(index + 1, list.size());
         // Refreshes the bookmark at index through the repository by its slug and id;
         // RefreshBookmarksTask, ErrorHandler and DeleteSuccessHandler each get the presenter,
         // list and index, which is the state needed to continue from this position.
         SubscriptionBuilder subscription = i0.f.a.e.c0.g.O0(App.getRepository()
               .refreshBookmark(((Bookmark) list.get(index)).getSlug(), ((Bookmark) list.get(index)).getId()),
               new RefreshBookmarksTask(presenter, list, index));
         subscription.onError(new ErrorHandler(presenter, list, index));
         j0.a.t.c_2 disposable = subscription.subscribe(new DeleteSuccessHandler(presenter, list, index));
         // A null disposable is skipped; any other is passed to h with the presenter.
         if (disposable != null) {
            i0.f.a.e.c0.g.h(disposable, presenter);
         }
      }
   }

   /**
    * Selects bookmarks whose status is STATUS_NONE or STATUS_NETWORK_ERROR and starts refreshing
    * them from index 0.
    */
   @Override
   public void migratePartial() {
      Context baseContext = view.getBaseContext();
      // Opens bookmarks.db on first use, passing both Migrations steps to the builder, and stores
      // it in the static instance that BookmarkAdapter also reads.
      if (BookmarkDatabase.instance == null) {
         synchronized (m.a(BookmarkDatabase.class)) {
            i.a builder = MediaSessionCompat.v(baseContext, BookmarkDatabase.class, "bookmarks.db");
            builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
            builder.c();
            BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
         }
      }
      BookmarkDatabase_Impl database = (BookmarkDatabase_Impl) BookmarkDatabase.instance;
      BookmarkDao bookmarkDao;
      if (database.bookmarkDao != null) {
         bookmarkDao = database.bookmarkDao;
      } else {
         // Checks again under the lock on the database, so only one BookmarkDaoImpl is ever stored
         // on it.
         synchronized (database) {
            if (database.bookmarkDao == null) {
               database.bookmarkDao = new BookmarkDaoImpl(database);
            }
            bookmarkDao = database.bookmarkDao;
         }
      }
      final class LoadBookmarksHandler extends h implements l {
         @Override
         public Object a(Object result) {
            List list = (List) result;
            // A null result is replaced with l0.l.f.t, so loadBookmarkAt always gets a list to
            // size and index.
            BookmarkPresenter.loadBookmarkAt(BookmarkPresenter.this, list == null ? l0.l.f.t : list, 0);
            return k.a;
         }

         public LoadBookmarksHandler() {
            super(1);
         }
      }
      i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.X0(bookmarkDao.findByStatuses(l0.l.c_2.l(new Integer[]{Bookmark.STATUS_NONE, Bookmark.STATUS_NETWORK_ERROR})), new LoadBookmarksHandler()),
            this, ActionType.BIND_BOOKMARK);
   }

   @Override
   public void setChannel(String slug) {
      // Loading is shown before either query is built; ShowBookmarksHandler hides it when the
      // result arrives.
      this.view.showLoading();
      o slugQuery;
      //bookmarks of the given slug come first when there is one
      if (slug != null) {
         Context baseContext = view.getBaseContext();
         if (BookmarkDatabase.instance == null) {
            synchronized (m.a(BookmarkDatabase.class)) {
               i.a builder = MediaSessionCompat.v(baseContext, BookmarkDatabase.class, "bookmarks.db");
               builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
               builder.c();
               BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
            }
         }
         BookmarkDatabase_Impl database = (BookmarkDatabase_Impl) BookmarkDatabase.instance;
         BookmarkDao bookmarkDao;
         if (database.bookmarkDao != null) {
            bookmarkDao = database.bookmarkDao;
         } else {
            synchronized (database) {
               if (database.bookmarkDao == null) {
                  database.bookmarkDao = new BookmarkDaoImpl(database);
               }
               bookmarkDao = database.bookmarkDao;
            }
         }
         BookmarkDaoImpl daoImpl = (BookmarkDaoImpl) bookmarkDao;
         // Bookmarks of this slug, newest bookmarkedAt first; with a null slug, slugQuery stays
         // null and only the full query below is built.
         h0.t.k query = h0.t.k.d("SELECT * FROM bookmarks WHERE slug = ? ORDER BY bookmarkedAt DESC", 1);
         query.g(1, slug);
         slugQuery = h0.t.m.b(new QueryBookmarksBySlugTask(daoImpl, query));
      } else {
         slugQuery = null;
      }

      Context baseContext = view.getBaseContext();
      if (BookmarkDatabase.instance == null) {
         synchronized (m.a(BookmarkDatabase.class)) {
            i.a builder = MediaSessionCompat.v(baseContext, BookmarkDatabase.class, "bookmarks.db");
            builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
            builder.c();
            BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
         }
      }
      BookmarkDatabase_Impl database = (BookmarkDatabase_Impl) BookmarkDatabase.instance;
      BookmarkDao bookmarkDao;
      if (database.bookmarkDao != null) {
         bookmarkDao = database.bookmarkDao;
      } else {
         synchronized (database) {
            if (database.bookmarkDao == null) {
               database.bookmarkDao = new BookmarkDaoImpl(database);
            }
            bookmarkDao = database.bookmarkDao;
         }
      }
      BookmarkDaoImpl daoImpl = (BookmarkDaoImpl) bookmarkDao;
      // All bookmarks, newest bookmarkedAt first, with no arguments to bind.
      h0.t.k query = h0.t.k.d("SELECT * FROM bookmarks ORDER BY bookmarkedAt DESC", 0);
      final class ShowBookmarksHandler extends h implements l {
         @Override
         public Object a(Object result) {
            List list = (List) result;
            BookmarkPresenter.this.view.hideLoading();
            // Clear then addAll keeps the same list instance that deletes and applyFilter read,
            // and replaces the earlier load instead of appending to it.
            BookmarkPresenter.this.bookmarks.clear();
            BookmarkPresenter.this.bookmarks.addAll(list);
            BookmarkPresenter.this.applyFilter(true);
            return k.a;
         }

         public ShowBookmarksHandler() {
            super(1);
         }
      }
      // R0 receives the slug query, which may be null, and the full query; the list that comes
      // back through Y0 goes to ShowBookmarksHandler.
      i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.Y0(i0.f.a.e.c0.g.R0(slugQuery, h0.t.m.b(new QueryAllBookmarksTask(daoImpl, query))),
            new ShowBookmarksHandler()), this);
   }

   @Override
   public void deleteBookmark(Bookmark bookmark) {
      Context baseContext = view.getBaseContext();
      if (BookmarkDatabase.instance == null) {
         synchronized (m.a(BookmarkDatabase.class)) {
            i.a builder = MediaSessionCompat.v(baseContext, BookmarkDatabase.class, "bookmarks.db");
            builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
            builder.c();
            BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
         }
      }
      BookmarkDatabase_Impl database = (BookmarkDatabase_Impl) BookmarkDatabase.instance;
      BookmarkDao bookmarkDao;
      if (database.bookmarkDao != null) {
         bookmarkDao = database.bookmarkDao;
      } else {
         synchronized (database) {
            if (database.bookmarkDao == null) {
               database.bookmarkDao = new BookmarkDaoImpl(database);
            }
            bookmarkDao = database.bookmarkDao;
         }
      }
      // The id is read before the handler is built, and the handler matches on the bookmark given
      // here.
      int id = bookmark.getId();
      BookmarkDaoImpl daoImpl = (BookmarkDaoImpl) bookmarkDao;
      //after deleting, the bookmark is also dropped from the loaded list
      final class RemoveBookmarkHandler extends h implements l0.o.b.a {
         @Override
         public Object invoke() {
            // Z0 gets a predicate that compares ids rather than object identity, so a copy of this
            // bookmark reloaded by setChannel also matches.
            i0.f.a.e.c0.g.Z0(BookmarkPresenter.this.bookmarks, new BookmarkIdPredicate(bookmark));
            // Passing false skips clearList, unlike setChannel and setFilter.
            BookmarkPresenter.this.applyFilter(false);
            return k.a;
         }

         public RemoveBookmarkHandler() {
            super(0);
         }
      }
      i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.N0(j0.a.b.a(new DeleteBookmarkTask(daoImpl, id)), new RemoveBookmarkHandler()), this);
   }

   /**
    * Same flow as migratePartial, but over four statuses: it adds STATUS_SERVER_ERROR and
    * STATUS_MIGRATION_COMPLETE to the two that migratePartial selects.
    */
   @Override
   public void migrateAll() {
      Context baseContext = view.getBaseContext();
      if (BookmarkDatabase.instance == null) {
         synchronized (m.a(BookmarkDatabase.class)) {
            i.a builder = MediaSessionCompat.v(baseContext, BookmarkDatabase.class, "bookmarks.db");
            builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
            builder.c();
            BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
         }
      }
      BookmarkDatabase_Impl database = (BookmarkDatabase_Impl) BookmarkDatabase.instance;
      BookmarkDao bookmarkDao;
      if (database.bookmarkDao != null) {
         bookmarkDao = database.bookmarkDao;
      } else {
         synchronized (database) {
            if (database.bookmarkDao == null) {
               database.bookmarkDao = new BookmarkDaoImpl(database);
            }
            bookmarkDao = database.bookmarkDao;
         }
      }
      final class RetryBookmarksHandler extends h implements l {
         @Override
         public Object a(Object result) {
            List list = (List) result;
            // As in migratePartial, a null result becomes l0.l.f.t and the chain starts at index
            // 0.
            BookmarkPresenter.loadBookmarkAt(BookmarkPresenter.this, list == null ? l0.l.f.t : list, 0);
            return k.a;
         }

         public RetryBookmarksHandler() {
            super(1);
         }
      }
      i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.X0(bookmarkDao.findByStatuses(l0.l.c_2.l(new Integer[]{Bookmark.STATUS_NONE, Bookmark.STATUS_NETWORK_ERROR, Bookmark.STATUS_SERVER_ERROR, Bookmark.STATUS_MIGRATION_COMPLETE})), new RetryBookmarksHandler()),
            this, ActionType.BIND_BOOKMARK);
   }

   public BookmarkPresenter(BookmarkListView view, BookmarksCallback adapterModel) {
      super();
      this.view = view;
      this.adapterModel = adapterModel;
      // Starting empty lets applyFilter run before any setFilter without failing on null.
      this.filter = "";
      this.bookmarks = new ArrayList<>();
   }

   //filter action
   @Override
   public void setFilter(String filter) {
      // A null filter would fail at length() in applyFilter; each new filter is applied to the
      // full list and clears the list view.
      this.filter = filter;
      this.applyFilter(true);
   }

   //shows the bookmarks whose title or nickname contains the filter
   public final void applyFilter(boolean refresh) {
      // The emptiness flag, the full list and the matches all go to p0, which chooses what the
      // adapter gets; matching is built even when the filter is empty.
      Boolean filterEmpty = filter.length() == 0;
      Iterable<Bookmark> all = this.bookmarks;
      Collection<Bookmark> matching = new ArrayList<>();
      for (Bookmark bookmark : all) {
         String title = bookmark.getTitle();
         boolean matches;
         // A title match is enough; the nickname is tried only when the title is null or does not
         // match, and a bookmark with both null never matches.
         if (title == null || !l0.s.d.a(title, filter, true)) {
            String nickname = bookmark.getNickname();
            matches = nickname != null && l0.s.d.a(nickname, filter, true);
         } else {
            matches = true;
         }
         if (matches) {
            matching.add(bookmark);
         }
      }
      List contents = (List) i0.f.a.e.c0.g.p0(filterEmpty, all, matching);
      this.adapterModel.onBookmarksLoaded(contents);
      // Contents go to the adapter first, then setRefreshing receives true only when nothing is
      // shown, for example when the filter matches no title or nickname.
      this.view.setRefreshing(contents.isEmpty());
      // clearList runs only when refresh is true, and only after the new contents have been
      // pushed.
      if (refresh) {
         this.view.clearList();
      }
   }
}
