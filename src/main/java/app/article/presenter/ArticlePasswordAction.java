/*
 * Opens a BlockDialog for the current article and hands it an ArticleMemoSubmitAction, whose
 * callback reaches the activity's presenter through this object's activity field.
 */
package app.article.presenter;

import app.block.dialog.BlockDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;

public final class ArticlePasswordAction
  extends Lambda
  implements Function0 {
  public final ArticleActivity activity;

  @Override
  public Object invoke() {
    (new BlockDialog(activity)).showWithCallback(new ArticleMemoSubmitAction(this));
    return Unit.INSTANCE;
  }

  public ArticlePasswordAction(ArticleActivity activity) {
    super(0);

    this.activity = activity;
  }
}
