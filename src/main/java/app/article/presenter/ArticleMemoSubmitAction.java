/*
 * Receives the number and memo a BlockDialog reports for the article and passes them to the
 * presenter's blockArticle; ArticlePasswordAction creates it with itself as owner.
 */
package app.article.presenter;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import l0.o.b.Function2;
import l0.o.c.Lambda;

public final class ArticleMemoSubmitAction
  extends Lambda
  implements Function2 {
  public final ArticlePasswordAction owner;

  public ArticleMemoSubmitAction(ArticlePasswordAction owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  public Object invoke(final Object number, final Object memo) {
    // The number arrives boxed as a Number and is narrowed to long.
    long veilId = ((Number)number).longValue();
    ArticlePageView presenter = this.owner.activity.presenter;
    if(presenter != null) {
      presenter.blockArticle(veilId, (String)memo);
    }

    return Unit.INSTANCE;
  }
}
