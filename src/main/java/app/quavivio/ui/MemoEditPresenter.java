/*
 * Saves the text of one memo, identified by user type and memo key, and closes the dialog once the
 * write finishes. saveMemo shows the loader, then opens the shared database and DAO on demand in
 * the same way the dialog's show does. It builds a QuaviVio from type, key and text and runs the
 * insert through QuaviVioInsertCallable, passing this presenter alongside it. The presenter also
 * serves as the dialog's submit listener.
 */
package app.quavivio.ui;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.base.activity.BaseDisposableHost;
import app.dao.QuaviVioDao;
import app.dao.QuaviVioDao2;
import app.dao.QuaviVioInsertCallable;
import app.enums.IdentifierType;

import h0.t.i;

import l0.k;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.model.database.QuaviVio;

public final class MemoEditPresenter extends BaseDisposableHost implements MemoEditListener {

	public final MemoEditView view;
	public final IdentifierType userType;
	public final String memoKey;

	public MemoEditPresenter(MemoEditView view, IdentifierType userType, String memoKey) {
		super();
		g.e(view, "view");
		g.e(userType, "userType");
		g.e(memoKey, "memoKey");
		this.view = view;
		this.userType = userType;
		this.memoKey = memoKey;
	}

	@Override
	public void saveMemo(String text) {
		g.e(text, "text");
		// saveMemo never hides the loader; completion dismisses the view instead.
		view.showLoading();
		Context context = view.getContext();
		g.e(context, "context");
		// Create the shared memo database on first use
		if (QuaviVioDatabase.instance == null) {
			synchronized (m.a(QuaviVioDatabase.class)) {
				i.a builder = MediaSessionCompat.v(context, QuaviVioDatabase.class, "user_memos.db");
				builder.c();
				QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
			}
		}
		QuaviVioDatabase quaviVioDatabase = QuaviVioDatabase.instance;
		g.c(quaviVioDatabase);
		QuaviVioDatabase_Impl databaseImpl = (QuaviVioDatabase_Impl) quaviVioDatabase;
		QuaviVioDao quaviVioDao;
		// Create the DAO once per database
		if (databaseImpl.quaviVioDao != null) {
			quaviVioDao = databaseImpl.quaviVioDao;
		} else {
			synchronized (databaseImpl) {
				// The repeated null check under the lock means only one DAO is stored per
				// database.
				if (databaseImpl.quaviVioDao == null) {
					databaseImpl.quaviVioDao = new QuaviVioDao2(databaseImpl);
				}
				quaviVioDao = databaseImpl.quaviVioDao;
			}
		}
		String memoKey = this.memoKey;
		IdentifierType userType = this.userType;

		QuaviVio quaviVio = new QuaviVio(userType, memoKey, text);
		QuaviVioDao2 dao = (QuaviVioDao2) quaviVioDao;

		// A local class, so it captures this presenter's view; its invoke runs after the insert
		// completes and closes the dialog.
		final class DismissViewAction extends h implements l0.o.b.a<k> {
			@Override
			public k invoke() {
				view.dismiss();
				return k.a;
			}

			DismissViewAction() {
				super(0);
			}
		}
		i0.f.a.e.c0.g.h(
				i0.f.a.e.c0.g.N0(j0.a.b.a(new QuaviVioInsertCallable(dao, quaviVio)), new DismissViewAction()),
				this
		);
	}
}
