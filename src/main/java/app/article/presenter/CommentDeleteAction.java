/*
 * Starts deleting one comment on the article page. The article is read from the presenter only for
 * its permission check: a comment by an anonymous author needs its password, asked through
 * PasswordDialog, unless the article grants DELETE_CONTENTS; otherwise the presenter deletes it at
 * once with a null password.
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
import live.arca.android.model.api.Comment;

public final class CommentDeleteAction extends Lambda implements Function0 {
  public final ArticleActivity activity;

  public final Comment comment;

  @Override
  public Object invoke() {
    ArticlePageView presenter = this.activity.presenter;
    if(presenter != null) {
      Article article = presenter.getArticle();
      // Without a presenter or a loaded article neither path runs, even though the comment itself
      // is known.
      if(article != null) {
        // Anonymous comments need their password unless the user may delete any content.
        if(comment.getPersonType() == UserBadge.VEIL && !article.can(ChannelPermission.Type.DELETE_CONTENTS)) {
          (new PasswordDialog(this.activity)).requestPassword(new PasswordCallbackBridge(this));
        } else {
          ArticleActivity activity = this.activity;
          ArticlePageView presenter2 = activity.presenter;
          if(presenter2 != null) {
            // articleNumber and channelSlug are read from the activity when the action runs, not
            // when it was built.
            presenter2.deleteComment(null, activity.articleNumber, activity.channelSlug, this.comment);
          }
        }
      }
    }
    return Unit.INSTANCE;
  }

  public CommentDeleteAction(ArticleActivity articleActivity, Comment comment) {
    super(0);

    this.activity = articleActivity;
    this.comment = comment;
  }
}
