/*
 * Opens CommentEditDialog for one comment, passing the activity's articleNumber and channelSlug as
 * they are when invoke runs, and registers a CommentActionBridge so that a comment the dialog
 * saves is pushed to the presenter's updateComment, which keeps the article page in step with the
 * edit.
 */
package app.article.presenter;

import app.comment.edit.CommentEditDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.api.Comment;

public final class CommentReportAction
  extends Lambda
  implements Function0 {
  public final ArticleActivity activity;

  public final Comment comment;

  @Override
  public Object invoke() {
    ArticleActivity activity = this.activity;
    (new CommentEditDialog(activity, activity.articleNumber, activity.channelSlug, this.comment)).showWithListener(new CommentActionBridge(this));
    return Unit.INSTANCE;
  }

  public CommentReportAction(ArticleActivity articleActivity, Comment comment) {
    super(0);
    this.activity = articleActivity;
    this.comment = comment;
  }
}
