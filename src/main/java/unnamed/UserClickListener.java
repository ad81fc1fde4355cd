/*
 * Forwards taps on a user row to the UserViewHolder's listener: kind 0 reports a click on the
 * row's user, and kind 1 asks for its deletion.
 */
package unnamed;

import android.view.View;

import app.user.holder.UserViewHolder;

import live.arca.android.model.api.User;

public final class UserClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UserClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                UserViewHolder holder = (UserViewHolder) target;
                // Unlike delete, this passes holder.user without a null check, so an unbound
                // holder sends null to onUserClicked.
                holder.listener.onUserClicked(holder.user);
                return;
            }
            case 1: {
                UserViewHolder holder = (UserViewHolder) target;
                User user = holder.user;
                if (user != null) {
                    holder.listener.onDeleteClicked(user);
                    return;
                }
                return;
            }
            default:
                // Other kinds throw null, which raises a NullPointerException.
                throw null;
        }
    }
}
