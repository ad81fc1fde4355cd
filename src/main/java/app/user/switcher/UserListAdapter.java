/*
 * A RecyclerView adapter over an in-memory list of users, which may hold null entries. showUsers
 * replaces the list wholesale and removeUser drops the first entry whose username matches. Binding
 * fills each row's nickname and, through g.n1, a delete button and a check mark that marks the
 * last used username. Every holder is created with the same deletable flag and action listener.
 */
package app.user.switcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.article.ContextResourcesKt;
import app.core.Prefs;
import app.ui.disposable.adapter.DisposableAdapter;
import app.user.callback.UserActionListener;
import app.user.contract.UserListView;
import app.user.holder.UserViewHolder;

import i0.f.a.e.c0.g;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l0.o.c.Intrinsics;

import live.arca.android.R;
import live.arca.android.model.api.User;

public final class UserListAdapter extends DisposableAdapter implements UserListView {
	/**
	 * Fixed at construction and given to every holder that onCreateViewHolder makes.
	 */
	public final boolean isDeletable;
	public final UserActionListener listener;
	/**
	 * Positions in this list are adapter positions. getItemCount returns its size.
	 */
	public final ArrayList<User> users;

	@Override
	public void showUsers(List<User> list) {
		Intrinsics.e(list, "users");
		// The old contents are cleared first, so duplicates in the new list are kept but nothing
		// stale remains.
		users.clear();
		users.addAll(list);
		a.b();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		UserViewHolder userViewHolder = (UserViewHolder)viewHolder;
		Intrinsics.e(userViewHolder, "holder");
		// Entries may be null. Every field read below checks for that.
		final User user = users.get(i);
		userViewHolder.user = user;
		TextView textView = (TextView)userViewHolder.itemView.findViewById(ViewIds.textUserNickname);
		Intrinsics.d(textView, "itemView.textUserNickname");
		String nickname = user != null ? user.getNickname() : null;
		View view = userViewHolder.itemView;
		Intrinsics.d(view, "itemView");
		Context context = view.getContext();
		Intrinsics.d(context, "itemView.context");
		// The nickname, possibly null, and the switch_user.switch_veil string both go to g.R0.
		textView.setText(g.R0(nickname, ContextResourcesKt.getStringByName(context, "switch_user.switch_veil")));
		AppCompatImageView appCompatImageView = (AppCompatImageView)userViewHolder.itemView.findViewById(ViewIds.buttonUserDelete);
		Intrinsics.d(appCompatImageView, "itemView.buttonUserDelete");
		// The flag is true only for a non-null user whose holder has showDelete set.
		g.n1(appCompatImageView, user != null && userViewHolder.showDelete, 0, 2);
		AppCompatImageView appCompatImageView2 = (AppCompatImageView)userViewHolder.itemView.findViewById(ViewIds.imageUserCheck);
		Intrinsics.d(appCompatImageView2, "itemView.imageUserCheck");
		// True when the row's username equals Prefs.getLastUsername(). A null user compares a null
		// username.
		g.n1(appCompatImageView2, Intrinsics.areEqual(user != null ? user.getUsername() : null, Prefs.getLastUsername()), 0, 2);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ViewGroup parent = viewGroup;
		Intrinsics.e(parent, "parent");
		// The view type argument is ignored: every row uses R.layout.holder_user.
		boolean deletable = isDeletable;
		UserActionListener userActionListener = listener;
		Intrinsics.e(parent, "parent");
		Intrinsics.e(userActionListener, "listener");
		UserViewHolder userViewHolder = new UserViewHolder(i0.a.c.a.a.G(parent, R.layout.holder_user, parent, false, "LayoutInflater.from(pare…lder_user, parent, false)"), deletable, userActionListener, null);
		return userViewHolder;
	}

	public UserListAdapter(boolean deletable, UserActionListener userActionListener) {
		super();
		Intrinsics.e(userActionListener, "listener");
		isDeletable = deletable;
		listener = userActionListener;
		users = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return users.size();
	}

	@Override
	public void removeUser(User user) {
		Intrinsics.e(user, "user");
		// Linear search by username; i ends as the first matching index, or -1. For example, with
		// users [a, b, c] and b removed, i is 1, so position 1 is removed and passed to Y.
		Iterator<User> it = users.iterator();
		int i = 0;
		while (true) {
			if (!it.hasNext()) {
				i = -1;
				break;
			}
			User next = it.next();
			if (Intrinsics.areEqual(next != null ? next.getUsername() : null, user.getUsername())) {
				break;
			} else {
				i += 1;
			}
		}
		Number index = i;
		// A user that is not in the list (index -1) leaves the list untouched.
		if (index.intValue() < 0 ? false : true) {
			int position = index.intValue();
			users.remove(position);
			Y(position);
		}
	}
}
