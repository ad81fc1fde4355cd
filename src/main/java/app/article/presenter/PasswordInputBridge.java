/*
 * Forwards the password entered for an anonymous article to ArticleActivity.showDeleteConfirm, the
 * same step ArticleDeleteAction takes with a null password.
 */
package app.article.presenter;

import app.password.ui.PasswordListener;

import live.arca.android.features.article.ArticleActivity;

public final class PasswordInputBridge implements PasswordListener {
  public final ArticleDeleteAction owner;

  public PasswordInputBridge(ArticleDeleteAction owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onPasswordEntered(final String password) {
    ArticleActivity.showDeleteConfirm(this.owner.activity, password);
  }
}
