/*
 * OK-button action of the comment unblock dialog: it takes the comment from its
 * CommentUnblockConfirmAction owner and asks the presenter to unblock it.
 */
package app.article.presenter;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.model.api.Block;
import live.arca.android.model.api.Comment;

public final class CommentUnblockAction
  extends Lambda
  implements Function0 {
  public final CommentUnblockConfirmAction owner;

  @Override
  public Object invoke() {
    ArticlePageView presenter = this.owner.activity.presenter;
    if(presenter != null) {
      Comment comment = owner.comment;
      Block block = comment.getBlock();
      // unblockComment gets null as the id when the comment has no Block, otherwise that Block's
      // id boxed as a Long.
      presenter.unblockComment(comment, block != null ? Long.valueOf(block.getId()) : null);
    }
    return Unit.INSTANCE;
  }

  public CommentUnblockAction(CommentUnblockConfirmAction owner) {
    super(0);
    this.owner = owner;
  }
}
