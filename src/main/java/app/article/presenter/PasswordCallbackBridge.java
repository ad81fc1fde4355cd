/*
 * Receives the password typed for an anonymous comment and passes it, with the activity's current
 * articleNumber and channelSlug and the owner's comment, to the presenter's deleteComment; nothing
 * happens when the presenter is null.
 */
package app.article.presenter;

import app.user.view.contract.ArticlePageView;
import app.password.ui.PasswordListener;

import live.arca.android.features.article.ArticleActivity;

public final class PasswordCallbackBridge
  implements PasswordListener {
  public final CommentDeleteAction owner;

  @Override
  public void onPasswordEntered(final String password) {
    CommentDeleteAction owner = this.owner;
    ArticleActivity activity = owner.activity;
    ArticlePageView presenter = activity.presenter;
    if(presenter != null) {
      presenter.deleteComment(password, activity.articleNumber, activity.channelSlug, owner.comment);
    }
  }

  public PasswordCallbackBridge(CommentDeleteAction owner) {
    super();
    this.owner = owner;
  }
}
