/*
 * Edits a memo stored in a local database and keyed by identifier type and memo key, acting as the
 * MemoEditView for a MemoEditPresenter. Each show sets a hint, creates a new presenter, shows the
 * loader, opens the shared database and its DAO on demand, and looks up the one matching row.
 * MemoSaveCallback then hides the loader and fills the editor. The submit button hands the editor
 * text to the presenter's saveMemo, and detaching from the window calls the presenter's run.
 */
package app.quavivio.ui;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import app.article.ContextResourcesKt;
import app.dao.QuaviVioDao;
import app.dao.QuaviVioDao2;
import app.dao.QuaviVioQueryCallable;
import app.enums.IdentifierType;
import app.enums.LoadState;
import app.ui.dialog.BaseBottomDialog;
import app.ui.id.ViewIds;

import h0.t.i;
import h0.t.k;

import j0.a.h;

import l0.o.c.g;
import l0.o.c.m;

import live.arca.android.R;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;

public final class MemoEditDialog extends BaseBottomDialog<MemoEditDialog> implements MemoEditView {

	public final IdentifierType userType;
	/**
	 * The constructor requires both identifiers to be non-null, and together they select the memo
	 * row.
	 */
	public final String memoKey;

	/**
	 * Null until show() runs. Each show replaces it with a fresh presenter, and clicks or detach
	 * before then do nothing.
	 */
	public MemoEditListener submitListener;

	public MemoEditDialog(Context context, IdentifierType userType, String memoKey) {
		super(context);
		g.e(context, "context");
		g.e(userType, "userType");
		g.e(memoKey, "memoKey");
		this.userType = userType;
		this.memoKey = memoKey;
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_user_memo, null);
		g.d(view, "LayoutInflater.from(cont…log_edit_user_memo, null)");
		addContent(view);
	}

	@Override
	public void hideLoading() {
		LoaderContainerLayout loaderContainer = findViewById(ViewIds.loaderEditQuaviVio);
		loaderContainer.setLoadState(LoadState.IDLE);
	}

	@Override
	public void showLoading() {
		LoaderContainerLayout loaderContainer = findViewById(ViewIds.loaderEditQuaviVio);
		loaderContainer.setLoadState(LoadState.LOADING);
	}

	@Override
	public void setMemoText(String text) {
		// Replaces the editor text and selects it so typing overwrites it. After a 100 ms delay it
		// focuses the editor and requests the soft keyboard.
		g.e(text, "text");
		((AppCompatEditText) findViewById(ViewIds.editEditQuaviVio)).setText(text);
		((AppCompatEditText) findViewById(ViewIds.editEditQuaviVio)).selectAll();
		((AppCompatEditText) findViewById(ViewIds.editEditQuaviVio)).postDelayed(new Runnable() {
			@Override
			public void run() {
				Context context = getContext();
				View view = findViewById(ViewIds.editEditQuaviVio);

				if (view != null) {
					view.requestFocus();
				}

				Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
				InputMethodManager imm;
				imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;

				if (imm != null) {
					imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				}
			} 
		}, 100L);
	}

	@Override
	public void show() {
		super.show();

		EditText editor = findViewById(ViewIds.editEditQuaviVio);
		Context context = getContext();
		g.d(context, "context");
		String format = ContextResourcesKt.getStringByName(context, "user_memo.hint.format");
		// The format receives the memo key first and the localized name of the user type second.
		// With a format such as "%1$s (%2$s)", key "abc" and type name "Name", the hint reads "abc
		// (Name)".
		Object[] args = {
			memoKey,
			ContextResourcesKt.getStringByName(getContext(), userType.key)
		};
		String hint = String.format(format, args);
		g.d(hint, "java.lang.String.format(format, *args)");
		editor.setHint(hint);

		// A new presenter is created on each show. Its view is this dialog, so its context and
		// loader calls come back here.
		MemoEditPresenter presenter = new MemoEditPresenter(this, userType, memoKey);
		presenter.view.showLoading();

		Context context2 = presenter.view.getContext();
		g.e(context2, "context");
		// Create the shared memo database on first use
		if (QuaviVioDatabase.instance == null) {
			synchronized (m.a(QuaviVioDatabase.class)) {
				i.a builder = MediaSessionCompat.v(context2, QuaviVioDatabase.class, "user_memos.db");
				builder.c();
				QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
			}
		}
		QuaviVioDatabase database = QuaviVioDatabase.instance;
		g.c(database);
		// The cast assumes the database instance is the QuaviVioDatabase_Impl class, whose
		// quaviVioDao field caches the DAO.
		QuaviVioDatabase_Impl databaseImpl = (QuaviVioDatabase_Impl) database;
		QuaviVioDao quaviVioDao;
		// Create the DAO once per database
		if (databaseImpl.quaviVioDao != null) {
			quaviVioDao = databaseImpl.quaviVioDao;
		} else {
			// Checking again under the database's lock keeps two threads from each storing their
			// own DAO.
			synchronized (databaseImpl) {
				if (databaseImpl.quaviVioDao == null) {
					databaseImpl.quaviVioDao = new QuaviVioDao2(databaseImpl);
				}
				quaviVioDao = databaseImpl.quaviVioDao;
			}
		}
		IdentifierType userType = presenter.userType;
		String memoKey = presenter.memoKey;
		QuaviVioDao2 dao = (QuaviVioDao2) quaviVioDao;

		// LIMIT 1 yields at most one row. The placeholders are bound in order: the user type,
		// converted by the DAO's converters, at position 1 and the memo key at position 2.
		k query = k.d("SELECT * FROM userMemos WHERE userType = ? AND memoKey = ? LIMIT 1", 2);
		query.e(1, dao.converters.fromIdentifierType(userType));
		if (memoKey == null) {
			query.f(2);
		} else {
			query.g(2, memoKey);
		}
		// The lookup result goes to MemoSaveCallback for this presenter, which hides the loader
		// and fills the editor.
		i0.f.a.e.c0.g.h(
			i0.f.a.e.c0.g.X0(h.b(new QuaviVioQueryCallable(dao, query)), new MemoSaveCallback(presenter)),
			presenter
		);

		submitListener = presenter;
		AppCompatImageButton buttonSubmit = findViewById(ViewIds.buttonEditQuaviVioSubmit);
		buttonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (submitListener != null) {
					AppCompatEditText editor = findViewById(ViewIds.editEditQuaviVio);
					g.d(editor, "editEditQuaviVio");
					submitListener.saveMemo(i0.f.a.e.c0.g.l0(editor));
				}
			}
		});
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.submitListener != null) {
			submitListener.run();
		}
	}
}
