/*
 * Queues each URL of a list as an image download for the current article, then shows a short
 * toast. The DownloadManager instance is created on first use, each item gets its 1-based position
 * and the total count, and the whole list is enqueued in one call.
 */
package app.article.presenter;

import android.widget.Toast;

import app.download.DownloadManager;
import app.article.ContextResourcesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import i0.f.a.e.c0.g;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.data.DownloadItem;

public final class DownloadAllAction extends Lambda implements Function0 {
  public final ArticleActivity activity;

  public final List urls;

  public final String referer;

  @Override
  public Object invoke() {
    // The shared manager is created once here and reused on later calls.
    if(DownloadManager.instance == null) {
      DownloadManager.instance = new DownloadManager();
    }
    DownloadManager manager = DownloadManager.instance;
    String articleNumber = activity.articleNumber;
    List urls = this.urls;
    String referer = this.referer;
    ArrayList<DownloadItem> items = new ArrayList<>(g.J(urls, 10));
    Iterator iterator = urls.iterator();
    int index = 0;

    while(iterator.hasNext()) {
      Object item = iterator.next();
      int position = index + 1;
      // index turns negative only if the int counter wraps past Integer.MAX_VALUE, and
      // throwIndexOverflow reports that by throwing.
      if(index < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }

      String url = (String) item;
      // Example: for three URLs the second item gets position 2 and total 3.
      items.add(new DownloadItem(articleNumber, referer, position, urls.size(), url, "image"));
      index = position;
    }

    manager.enqueue(items);
    ArticleActivity activity = this.activity;
    Toast.makeText(activity, ContextResourcesKt.getStringByName(activity, "download_all.toast"), Toast.LENGTH_SHORT).show();

    return Unit.INSTANCE;
  }

  public DownloadAllAction(ArticleActivity activity, List urls, String referer) {
    super(0);

    this.activity = activity;
    this.urls = urls;
    this.referer = referer;

  }
}
