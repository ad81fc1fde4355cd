package app.article.presenter;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MemoSubmitAction extends Lambda implements Function2<Long, String, Unit> {
  public final CommentPasswordAction owner;

  public MemoSubmitAction(CommentPasswordAction owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  public Object invoke(final Object number, final Object memo) {
    // number must be a Number; a null value throws here.
    long longValue = ((Number)number).longValue();
    CommentPasswordAction owner = this.owner;
    ArticlePageView presenter = owner.activity.presenter;
    if(presenter != null) {
      // The memo is passed unchanged, so it may be null.
      presenter.blockComment(owner.comment, longValue, (String)memo);
    }
    return Unit.INSTANCE;
  }
}
