package live.arca.android.model.api;

import live.arca.android.model.entity.RecentEntity;

/**
 * An article in a user's recent activity.
 */
public final class RecentArticle implements RecentEntity {
    private String slug;
    /**
     * Boxed, as is commentCount. Either may be null, so check before unboxing.
     */
    private Integer articleId;
    private String title;
    private Integer commentCount;
    /**
     * Kept as the server's string, so parse it before comparing times.
     */
    private String createdAt;

    @Override
    public String getSlug() {
        return this.slug;
    }

    @Override
    public Integer getArticleId() {
        return this.articleId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    @Override
    public String getCreatedAt() {
        return this.createdAt;
    }
}
