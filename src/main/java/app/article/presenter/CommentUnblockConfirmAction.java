/*
 * Shows a confirmation dialog before unblocking one comment, using the same title string name as
 * the article unblock dialog. OK runs a CommentUnblockAction built with this object, which later
 * reads the activity and comment fields; CANCEL carries no action.
 */
package app.article.presenter;

import app.enums.ButtonStyle;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.api.Comment;

public final class CommentUnblockConfirmAction
  extends Lambda
  implements Function0 {
  public final ArticleActivity activity;

  public final Comment comment;

  @Override
  public Object invoke() {
    ActionDialog dialog = ActionDialog.create(this.activity);
    dialog.title = ContextResourcesKt.getStringByName(this.activity, "post.action.unblock.desc");
    dialog.addDialogButtonWithAction(ButtonStyle.OK, new CommentUnblockAction(this));
    dialog.addDialogButton(ButtonStyle.CANCEL);
    dialog.show();
    return Unit.INSTANCE;
  }

  public CommentUnblockConfirmAction(ArticleActivity activity, Comment comment) {
    super(0);

    this.activity = activity;
    this.comment = comment;
  }
}
