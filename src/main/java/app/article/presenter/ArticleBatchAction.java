/*
 * Wraps ArticleActivity.requestDownloadAllPermission as a no-argument Kotlin callback, so the
 * activity, URL list and referer captured at construction are passed along whenever the callback
 * runs.
 */
package app.article.presenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;

public final class ArticleBatchAction
  extends Lambda
  implements Function0 {
  public final ArticleActivity activity;

  public final List urls;

  public final String referer;

  @Override
  public Object invoke() {
    ArticleActivity.requestDownloadAllPermission(activity, urls, referer);
    return Unit.INSTANCE;
  }

  public ArticleBatchAction(ArticleActivity articleActivity, List urls, String referer) {
    // The 0 given to Lambda is this callback's argument count.
    super(0);
    this.activity = articleActivity;
    this.urls = urls;
    this.referer = referer;
  }
}
