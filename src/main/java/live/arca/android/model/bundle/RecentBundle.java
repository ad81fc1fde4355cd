package live.arca.android.model.bundle;

import java.util.List;

import live.arca.android.model.api.RecentArticle;
import live.arca.android.model.api.RecentComment;

/**
 * A user's recent articles and comments; either list may be missing.
 */
public final class RecentBundle extends BaseBundle {
    /**
     * Treat a null list as empty. The two lists are independent and may differ in length.
     */
    private List<RecentArticle> articles;
    private List<RecentComment> comments;

    public final List<RecentArticle> getArticles() {
        return this.articles;
    }

    public final List<RecentComment> getComments() {
        return this.comments;
    }
}
