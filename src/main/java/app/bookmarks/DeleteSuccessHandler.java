/*
 * Handles a successful Empty response by marking the bookmark at a captured list position as
 * migration complete in the local database. It gets the static BookmarkDatabase, building it with
 * the 1-to-2 and 2-to-3 migrations when the field is null. It then reuses the BookmarkDao cached
 * on the implementation, or creates one. The bookmark's id and the complete status go into an
 * UpdateBookmarkStatusTask, which is handed on together with the presenter.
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
import live.arca.android.model.api.Empty;
import live.arca.android.model.database.Bookmark;

public final class DeleteSuccessHandler extends Lambda implements l0.o.b.l<Empty, Unit> {
   public final BookmarkPresenter presenter;
   public final List bookmarks;
   public final int index;

   @Override
   public Unit a(Empty result) {
      Context baseContext = this.presenter.view.getBaseContext();
      if (BookmarkDatabase.instance == null) {
         synchronized (Reflection.getOrCreateKotlinClass(BookmarkDatabase.class)) {
            i.a builder = MediaSessionCompat.v(baseContext, BookmarkDatabase.class, "bookmarks.db");
            builder.a(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3);
            builder.c();
            BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
         }
      }

      BookmarkDatabase database = BookmarkDatabase.instance;
      // The cast needs the generated implementation, since the DAO cache field lives there; any
      // other subclass would throw ClassCastException.
      BookmarkDatabase_Impl impl = (BookmarkDatabase_Impl) database;
      // Reuse the cached DAO or create it under the database lock
      BookmarkDao dao;
      if (impl.bookmarkDao != null) {
         dao = impl.bookmarkDao;
      } else {
         synchronized (impl) {
            // Checked again under the lock, because two callers that both saw null before locking
            // would otherwise each create a DAO.
            if (impl.bookmarkDao == null) {
               impl.bookmarkDao = new BookmarkDaoImpl(impl);
            }
            dao = impl.bookmarkDao;
         }
      }

      // The list is read when the response arrives, not at construction, so index must still be in
      // range then; for example, index 3 on a two-item list throws.
      int id = ((Bookmark) this.bookmarks.get(this.index)).getId();
      BookmarkDaoImpl daoImpl = (BookmarkDaoImpl) dao;
      i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.g1(j0.a.b.a(new UpdateBookmarkStatusTask(daoImpl, Bookmark.STATUS_MIGRATION_COMPLETE, id))), this.presenter);
      return Unit.INSTANCE;
   }

   public DeleteSuccessHandler(BookmarkPresenter presenter, List bookmarks, int index) {
      super(1);
      this.presenter = presenter;
      this.bookmarks = bookmarks;
      this.index = index;
   }
}
