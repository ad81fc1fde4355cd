/*
 * List row for a User that hands clicks to UserClickListener, tagged 0 for the whole row and 1 for
 * the delete button. The delete button is shown through n1 and wired only when showDelete is true.
 */
package app.user.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;
import app.user.callback.UserActionListener;

import l0.o.c.f;
import l0.o.c.g;

import live.arca.android.model.api.User;

import unnamed.UserClickListener;

public final class UserViewHolder extends DisposableViewHolder {

  public final UserActionListener listener;
  public final boolean showDelete;

  /**
   * Cleared in onRecycled, so a recycled row keeps no reference to its last User.
   */
  public User user;

  public UserViewHolder(
    View itemView,
    boolean showDelete,
    UserActionListener listener,
    f marker
  ) {
    super(itemView);

    this.showDelete = showDelete;
    this.listener = listener;

    itemView.setOnClickListener(new UserClickListener(0, this));

    // Without showDelete, the delete button gets no listener here and only the row click is wired.
    if (showDelete) {

      AppCompatImageView deleteButton = itemView.findViewById(ViewIds.buttonUserDelete);
      g.d(deleteButton, "itemView.buttonUserDelete");
      i0.f.a.e.c0.g.n1(deleteButton, Boolean.TRUE, 0, 2);

      itemView.findViewById(ViewIds.buttonUserDelete).setOnClickListener(new UserClickListener(1, this));
    }
  }

  @Override
  public void onRecycled() {
    user = null;
  }
}
