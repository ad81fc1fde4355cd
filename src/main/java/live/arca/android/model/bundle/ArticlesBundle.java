package live.arca.android.model.bundle;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.feed.items.FeedItem;
import app.user.block.UserBlockChecker;

import live.arca.android.model.api.Ad;
import live.arca.android.model.api.Article;

/**
 * One page of articles. key is the cursor for the next page (null on the last one); ad is not
 * sent with the page but put on it by the client.
 */
public final class ArticlesBundle extends BaseBundle {
    private List<Article> articles;
    private String key;
    /**
     * transient keeps the ad out of serialization, so Gson neither reads it from nor writes it to
     * the page JSON.
     */
    private transient Ad ad;

    public final List<Article> getArticles() {
        return this.articles;
    }

    public final String getKey() {
        return this.key;
    }

    /** Marks the articles whose author is hidden on this device (userBlocks); their rows say so. */
    @Override
    public void handle(final Context context) {
        if (this.articles != null) {
            for (final Article article : this.articles) {
                // Recomputed on every handle call, so a block added since the last load takes
                // effect. An empty set of blocked types clears the mark.
                article.setBlocked(!UserBlockChecker.findBlockedTypes(context, article).isEmpty());
            }
        }
    }

    public final void setAd(final Ad ad) {
        this.ad = ad;
    }

    /**
     * The page as feed rows: the ad first when there is one, then the articles. A page without
     * an article list gives just the ad, or nothing.
     */
    public final List<FeedItem> getArticlesWithAd() {
        final List<FeedItem> items = new ArrayList<>();
        // The ad goes at index 0, which shifts every article row down by one.
        if (this.ad != null) {
            items.add(this.ad);
        }
        if (this.articles != null) {
            items.addAll(this.articles);
        }
        return items;
    }
}
