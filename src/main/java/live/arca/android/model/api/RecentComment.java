package live.arca.android.model.api;

import live.arca.android.model.entity.RecentEntity;

/**
 * A comment in a user's recent activity; contentType "emoticon" shows image instead of content.
 */
public final class RecentComment implements RecentEntity {
    private String slug;
    private Integer articleId;
    private String content;
    /**
     * May be null, so compare as "emoticon".equals(contentType). A null value then reads as text
     * and shows content.
     */
    private String contentType;
    private String image;
    private String createdAt;

    @Override
    public String getSlug() {
        return this.slug;
    }

    @Override
    public Integer getArticleId() {
        return this.articleId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getImage() {
        return this.image;
    }

    @Override
    public String getCreatedAt() {
        return this.createdAt;
    }
}
