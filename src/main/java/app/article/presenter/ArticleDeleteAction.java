/*
 * Starts deleting the article shown in the activity. It reads the article from the presenter, then
 * asks for a password through PasswordDialog when the author is anonymous and the user lacks
 * DELETE_CONTENTS; otherwise it opens the delete confirmation at once.
 */
package app.article.presenter;

import app.enums.UserBadge;
import app.user.view.contract.ArticlePageView;
import app.password.ui.PasswordDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.ChannelPermission;

public final class ArticleDeleteAction extends Lambda implements Function0 {
  public final ArticleActivity activity;

  @Override
  public Object invoke() {
    ArticlePageView presenter = activity.presenter;
    // With no presenter or no loaded article, nothing happens and Unit is still returned.
    if(presenter != null) {
      Article article = presenter.getArticle();
      if(article != null) {
        // Anonymous articles need their password unless the user may delete any content.
        if(article.getPersonType() == UserBadge.VEIL && !article.can(ChannelPermission.Type.DELETE_CONTENTS)) {
          (new PasswordDialog(activity)).requestPassword(new PasswordInputBridge(this));
        } else {
          // A null password goes here; PasswordInputBridge calls the same method with the entered
          // one.
          ArticleActivity.showDeleteConfirm(activity, null);
        }
      }
    }
    return Unit.INSTANCE;
  }

  public ArticleDeleteAction(ArticleActivity articleActivity) {
    super(0);
    this.activity = articleActivity;
  }
}
