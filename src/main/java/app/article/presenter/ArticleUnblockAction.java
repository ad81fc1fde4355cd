/*
 * OK-button action of the article unblock dialog: it reaches the activity through its
 * ArticleUnblockConfirmAction owner and asks the presenter to unblock the article, doing nothing
 * when the presenter is null.
 */
package app.article.presenter;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

public final class ArticleUnblockAction extends Lambda implements Function0 {
  public final ArticleUnblockConfirmAction owner;

  @Override
  public Object invoke() {
    ArticlePageView presenter = owner.activity.presenter;
    if(presenter != null) {
      presenter.unblockArticle();
    }
    return Unit.INSTANCE;
  }

  public ArticleUnblockAction(ArticleUnblockConfirmAction owner) {
    super(0);
    this.owner = owner;
  }
}
