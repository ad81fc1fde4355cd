/*
 * Opens a BlockDialog for one comment and gives it a MemoSubmitAction, which later reads this
 * object's activity and comment to call the presenter's blockComment with the number and memo the
 * dialog reports.
 */
package app.article.presenter;

import app.block.dialog.BlockDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.api.Comment;

public final class CommentPasswordAction
  extends Lambda
  implements Function0 {
  public final ArticleActivity activity;

  public final Comment comment;

  @Override
  public Object invoke() {
    (new BlockDialog(activity)).showWithCallback(new MemoSubmitAction(this));
    return Unit.INSTANCE;
  }

  public CommentPasswordAction(ArticleActivity articleActivity, Comment comment) {
    super(0);

    this.activity = articleActivity;
    this.comment = comment;
  }
}
