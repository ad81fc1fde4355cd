/*
 * Listener that CommentReportAction hands to CommentEditDialog; when the dialog reports a saved
 * comment, it passes that comment to the presenter's updateComment, or drops it when the presenter
 * is null.
 */
package app.article.presenter;

import app.user.view.contract.ArticlePageView;
import app.comment.edit.CommentSaveListener;

import live.arca.android.model.api.Comment;

public final class CommentActionBridge
  implements CommentSaveListener {
  public final CommentReportAction owner;

  @Override
  public void onSaved(Comment comment) {
    ArticlePageView presenter = this.owner.activity.presenter;
    if(presenter != null) {
      presenter.updateComment(comment);
    }
  }

  public CommentActionBridge(CommentReportAction owner) {
    super();
    this.owner = owner;
  }
}
