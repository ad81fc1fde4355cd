/*
 * Runs a search with a stored query against the activity's current article; invoke reads
 * articleNumber and channelSlug from the activity when it runs, not at construction, and forwards
 * them with the query to the presenter.
 */
package app.article.presenter;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;

public final class ArticleSearchAction extends Lambda implements Function0 {
  public final ArticleActivity activity;

  public final String query;

  @Override
  public Object invoke() {
    ArticleActivity activity = this.activity;
    ArticlePageView presenter = activity.presenter;
    // With no presenter the search is skipped silently.
    if(presenter != null) {
      presenter.search(this.query, activity.articleNumber, activity.channelSlug);
    }
    return Unit.INSTANCE;
  }

  public ArticleSearchAction(ArticleActivity activity, String query) {
    super(0);
    this.activity = activity;
    this.query = query;
  }
}
