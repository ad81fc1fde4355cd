package live.arca.android.model.api;

/**
 * One entry of the user's notification list, pointing at an article (slug, articleId); title is
 * the article's, content the comment that answered.
 */
public final class Notification {
    private String slug;
    /**
     * Boxed and may be null, so check it before using it as an int id.
     */
    private Integer articleId;
    private String title;
    /**
     * May be empty or null; treat it as display text only.
     */
    private String content;
    private String nickname;

    public final String getSlug() {
        return this.slug;
    }

    public final Integer getArticleId() {
        return this.articleId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getNickname() {
        return this.nickname;
    }
}
