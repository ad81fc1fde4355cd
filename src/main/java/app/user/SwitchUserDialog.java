/*
 * Dialog that lists stored users and reports the one the user taps. showUsers must be called to
 * fill it: it shows the dialog, stores the callback and attaches the adapter. It then passes the
 * DAO's getAll and a handler to Y0 and keeps the returned job. A row click saves the user to
 * Prefs, calls the callback and dismisses. Detaching releases the job and the adapter, so
 * showUsers must run again to refill the list.
 */
package app.user;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.core.Prefs;
import app.ui.dialog.BaseBottomDialog;
import app.ui.id.ViewIds;
import app.user.callback.UserActionListener;
import app.user.switcher.UserListAdapter;

import h0.t.i;

import j0.a.t.c_2;

import java.util.List;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.R;
import live.arca.android.db.database.UserDatabase;
import live.arca.android.db.database.UserDatabase_Impl;
import live.arca.android.model.api.User;

public final class SwitchUserDialog extends BaseBottomDialog<SwitchUserDialog> implements UserActionListener {
    /**
     * Set by showUsers and read by onUserClicked; while it is null, a click only saves prefs and
     * dismisses.
     */
    public l<? super User, k> listener;
    /**
     * Handle returned for the user load; onDetachedFromWindow releases it and sets it back to
     * null.
     */
    public c_2 loadJob;
    /**
     * Created once in the constructor with this dialog as its listener, so row clicks come back to
     * onUserClicked and onDeleteClicked.
     */
    public final UserListAdapter adapter;

    public final void showUsers(l<? super User, k> listener) {
        g.e(listener, "listener");
        this.show();
        this.listener = listener;
        RecyclerView recyclerView = (RecyclerView)this.findViewById(ViewIds.recyclerSwitchUserDialog);
        g.d(recyclerView, "recyclerSwitchUserDialog");
        recyclerView.setAdapter(this.adapter);
        Context context = this.getContext();
        g.d(context, "context");
        g.e(context, "context");
        // UserDatabase.instance for "users.db" is built on first use and shared; the UserDaoImpl
        // is cached on the Impl and created under its lock after a second null check.
        UserDatabase database = UserDatabase.instance;
        if(database == null) {
            Class databaseClass = UserDatabase.class;
            synchronized(m.a(databaseClass)) {
                i.a builder = MediaSessionCompat.v(context, databaseClass, "users.db");
                builder.c();
                UserDatabase.instance = (UserDatabase)builder.b();
            }
        }

        database = UserDatabase.instance;
        g.c(database);
        UserDatabase_Impl databaseImpl = (UserDatabase_Impl)database;
        UserDao userDao;
        if(databaseImpl.userDao != null) {
            userDao = databaseImpl.userDao;
        }
        else {
            synchronized(databaseImpl) {
                if(databaseImpl.userDao == null) {
                    databaseImpl.userDao = new UserDaoImpl(databaseImpl);
                }
                userDao = databaseImpl.userDao;
            }
        }

        // Runs for each list of users received. The adapter gets the result of p applied to that
        // list and F0(null), not the raw list.
        final class UsersHandler extends h implements l {
            @Override
            public Object a(Object object) {
                List users = (List)object;
                g.e(users, "users");
                UserListAdapter userListAdapter = adapter;
                List newUsers = l0.l.c_2.p(users, i0.f.a.e.c0.g.F0(null));
                if(userListAdapter == null) {
                    throw null;
                }
                else {
                    g.e(newUsers, "users");
                    // Clears and then refills the adapter's own list, so it always holds only the
                    // latest list, before calling b() on a_5.
                    userListAdapter.users.clear();
                    userListAdapter.users.addAll(newUsers);
                    userListAdapter.a_5.b();
                    return k.a;
                }
            }

            UsersHandler() {
                super(1);
            }
        }

        this.loadJob = i0.f.a.e.c0.g.Y0(userDao.getAll(), new UsersHandler());
    }

    public SwitchUserDialog(Context context) {
        super(context);
        g.e(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.view_switch_user_dialog, null);
        g.d(view, "LayoutInflater.from(cont…switch_user_dialog, null)");
        this.addContent(view);
        this.adapter = new UserListAdapter(false, ((UserActionListener)this));
    }

    @Override
    public void onDeleteClicked(User user) {
        g.e(user, "user");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        c_2 job = this.loadJob;
        if(job != null) {
            // The job is passed to f() only when i() returns false; either way the field is
            // cleared, so the next showUsers stores a new job.
            c_2 activeJob = job.i() ? null : job;
            if(activeJob != null) {
                activeJob.f();
            }
        }

        this.loadJob = null;
        RecyclerView recyclerView = (RecyclerView)this.findViewById(ViewIds.recyclerSwitchUserDialog);
        g.d(recyclerView, "recyclerSwitchUserDialog");
        recyclerView.setAdapter(null);
    }

    @Override
    public void onUserClicked(User user) {
        // A null user is accepted: all three prefs are then set to null and the callback receives
        // null.
        Prefs.setLastUsername((user == null ? null : user.getUsername()));
        Prefs.setLastNickname((user == null ? null : user.getNickname()));
        Prefs.setLastUserToken((user == null ? null : user.getToken()));
        l<? super User, k> callback = this.listener;
        if(callback != null) {
            callback.a(user);
        }

        // Dismissing comes after the callback, so the callback runs while the dialog is still
        // showing.
        this.dismiss();
    }
}
