package app.article.presenter;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the block dialog result for the article and forwards the number and memo to the
 * presenter.
 */
public final class ArticleMemoSubmitAction
  extends Lambda
  implements Function2<Long, String, Unit> {
  public final ArticlePasswordAction owner;

  public ArticleMemoSubmitAction(ArticlePasswordAction owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  public Object invoke(final Object number, final Object memo) {
    long veilId = ((Number)number).longValue();
    ArticlePageView presenter = this.owner.activity.presenter;
    if(presenter != null) {
      presenter.blockArticle(veilId, (String)memo);
    }

    return Unit.INSTANCE;
  }
}
