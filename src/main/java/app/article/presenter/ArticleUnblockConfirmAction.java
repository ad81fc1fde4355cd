/*
 * Shows a confirmation dialog before unblocking an article, titled by a string looked up by name;
 * only the OK button carries an action, an ArticleUnblockAction that calls back into this object
 * for the activity.
 */
package app.article.presenter;

import app.enums.ButtonStyle;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;

public final class ArticleUnblockConfirmAction
  extends Lambda
  implements Function0 {
  public final ArticleActivity activity;

  @Override
  public Object invoke() {
    ActionDialog dialog = ActionDialog.create(this.activity);
    dialog.title = ContextResourcesKt.getStringByName(this.activity, "post.action.unblock.desc");
    dialog.addDialogButtonWithAction(ButtonStyle.OK, new ArticleUnblockAction(this));
    // CANCEL is added with no action attached, unlike OK.
    dialog.addDialogButton(ButtonStyle.CANCEL);
    dialog.show();
    return Unit.INSTANCE;
  }

  public ArticleUnblockConfirmAction(ArticleActivity articleActivity) {
    super(0);

    this.activity = articleActivity;
  }
}
