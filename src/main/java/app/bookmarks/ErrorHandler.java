/*
 * Handles a RetrofitException for one bookmark by storing an error status for it, using the same
 * database and DAO setup as the success path. The static BookmarkDatabase is built with both
 * migrations only when absent. After the first call, the DAO cached on the implementation is
 * reused. The chosen status and the bookmark's id go into an UpdateBookmarkStatusTask, which is
 * handed on with the presenter.
 */
package app.bookmarks;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import h0.t.i;

import java.util.List;

import app.dao.BookmarkDao;
import app.dao.BookmarkDaoImpl;
import app.dao.UpdateBookmarkStatusTask;
import app.db.migration.Migrations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Lambda;
import kotlin.jvm.internal.Reflection;

import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.db.database.BookmarkDatabase_Impl;
import live.arca.android.model.database.Bookmark;
import live.arca.android.model.exception.RetrofitException;

public final class ErrorHandler extends Lambda implements l0.o.b.l<RetrofitException, Unit> {
   public final BookmarkPresenter presenter;
   public final List bookmarks;
   public final int index;

   @Override
   public Unit a(RetrofitException ex) {
      // The view's context is used only if the database still has to be built.
      Context baseContext = this.presenter.view.getBaseContext();
      if (BookmarkDatabase.instance == null) {
         synchronized (Reflection.getOrCreateKotlinClass(BookmarkDatabase.class)) {
            i.a builder = MediaSessionCompat.v(baseContext, BookmarkDatabase.class, "bookmarks.db");
            builder.a(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3);
            builder.c();
            // Stored in the static field, so later handlers see a non-null instance and skip this
            // block.
            BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
         }
      }

      BookmarkDatabase database = BookmarkDatabase.instance;
      BookmarkDatabase_Impl impl = (BookmarkDatabase_Impl) database;
      // Reuse the cached DAO or create it under the database lock
      BookmarkDao dao;
      if (impl.bookmarkDao != null) {
         dao = impl.bookmarkDao;
      } else {
         synchronized (impl) {
            if (impl.bookmarkDao == null) {
               impl.bookmarkDao = new BookmarkDaoImpl(impl);
            }
            dao = impl.bookmarkDao;
         }
      }

      // The element is cast to Bookmark; bookmarks and index come from construction and must still
      // match when the error arrives.
      int id = ((Bookmark) this.bookmarks.get(this.index)).getId();
      // A server error when the exception carries an HTTP status (server answered), otherwise a
      // network error, matching the labels shown in the list.
      int status = ((Number) i0.f.a.e.c0.g.p0(ex.getHttpStatus().isPresent(), Bookmark.STATUS_SERVER_ERROR, Bookmark.STATUS_NETWORK_ERROR)).intValue();
      BookmarkDaoImpl daoImpl = (BookmarkDaoImpl) dao;
      i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.g1(j0.a.b.a(new UpdateBookmarkStatusTask(daoImpl, status, id))), this.presenter);
      return Unit.INSTANCE;
   }

   public ErrorHandler(BookmarkPresenter presenter, List bookmarks, int index) {
      super(1);
      this.presenter = presenter;
      this.bookmarks = bookmarks;
      this.index = index;
   }
}
