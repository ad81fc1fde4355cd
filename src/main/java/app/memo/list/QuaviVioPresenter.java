/*
 * Deletes a memo from the shared database and then updates the list and the loading view.
 * deleteMemo shows loading and fetches the memo DAO, creating the database and the DAO on first
 * use the same way QuaviVioAdapter does. It wraps a QuaviVioDeleteCallable with j0.a.b.a and
 * passes it to N0 together with a DeleteCallback. That callback removes the memo row, sets the
 * loading flag when no rows remain, and hides loading; hideLoading is reached only through it.
 */
package app.memo.list;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.QuaviVioDao;
import app.dao.QuaviVioDao2;
import app.dao.QuaviVioDeleteCallable;
import app.base.activity.BaseDisposableHost;
import app.memo.view.MemoLoadingView;
import app.memo.view.QuaviVioEditor;
import app.memo.view.QuaviVioListView;

import h0.t.i;

import l0.k;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.model.database.QuaviVio;

public final class QuaviVioPresenter extends BaseDisposableHost implements QuaviVioEditor {
    public final MemoLoadingView view;
    /**
     * Used both as the row source for removal and as the row count that decides the loading flag.
     */
    public final QuaviVioListView adapter;

    public QuaviVioPresenter(MemoLoadingView view, QuaviVioListView adapter) {
        super();
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void deleteMemo(final QuaviVio quaviVio) {
        g.e(quaviVio, "quaviVio");
        this.view.showLoading();
        // The view's base context is the one the database builder receives when the database does
        // not exist yet.
        Context context = this.view.getBaseContext();
        g.e(context, "context");
        // Lazily creates the shared memo database.
        if (QuaviVioDatabase.instance == null) {
            synchronized (m.a(QuaviVioDatabase.class)) {
                i.a builder = MediaSessionCompat.v(context, QuaviVioDatabase.class, "user_memos.db");
                builder.c();
                QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
            }
        }
        QuaviVioDatabase db = QuaviVioDatabase.instance;
        g.c(db);
        QuaviVioDatabase_Impl impl = (QuaviVioDatabase_Impl) db;
        QuaviVioDao memoDao;
        if (impl.quaviVioDao != null) {
            memoDao = impl.quaviVioDao;
        } else {
            synchronized (impl) {
                if (impl.quaviVioDao == null) {
                    impl.quaviVioDao = new QuaviVioDao2(impl);
                }
                memoDao = impl.quaviVioDao;
            }
        }
        QuaviVioDao2 dao = (QuaviVioDao2) memoDao;
        QuaviVioDeleteCallable callable = new QuaviVioDeleteCallable(dao, quaviVio);
        final class DeleteCallback extends h implements l0.o.b.a {
            @Override
            public Object invoke() {
                QuaviVioPresenter.this.adapter.removeMemo(quaviVio);
                // Rows are counted after removal: deleting the last memo of the last type also
                // drops its header, leaving 0, so setLoading receives true.
                QuaviVioPresenter.this.view.setLoading(QuaviVioPresenter.this.adapter.b() == 0);
                QuaviVioPresenter.this.view.hideLoading();
                return k.a;
            }

            DeleteCallback() {
                super(0);
            }
        }

        i0.f.a.e.c0.g.N0(j0.a.b.a(callable), new DeleteCallback());
    }
}
