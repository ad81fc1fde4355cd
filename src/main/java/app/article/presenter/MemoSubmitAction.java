/*
 * Receives a number and a memo from the BlockDialog opened by CommentPasswordAction and asks the
 * presenter to block that owner's comment with them.
 */
package app.article.presenter;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import l0.o.b.Function2;
import l0.o.c.Lambda;

public final class MemoSubmitAction extends Lambda implements Function2 {
  public final CommentPasswordAction owner;

  public MemoSubmitAction(CommentPasswordAction owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  public Object invoke(final Object number, final Object memo) {
    // The number arrives boxed and is narrowed to long.
    long longValue = ((Number)number).longValue();
    CommentPasswordAction owner = this.owner;
    ArticlePageView presenter = owner.activity.presenter;
    if(presenter != null) {
      presenter.blockComment(owner.comment, longValue, (String)memo);
    }
    return Unit.INSTANCE;
  }
}
