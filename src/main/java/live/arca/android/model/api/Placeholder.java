package live.arca.android.model.api;

/**
 * A channel's hint texts for the article and comment editors. It comes with the channel info and
 * is kept in the table `placeholders` under the channel's slug (slug TEXT NOT NULL primary key,
 * article TEXT, comment TEXT).
 */
public final class Placeholder {
    /**
     * slug is the primary key, so a second row with the same slug breaks the key.
     */
    private String slug;
    /**
     * Both columns allow NULL, so a channel may have neither hint or only one.
     */
    private String article;
    private String comment;

    public final String getSlug() {
        return this.slug;
    }

    public final void setSlug(final String slug) {
        this.slug = slug;
    }

    public final String getArticle() {
        return this.article;
    }

    public final void setArticle(final String article) {
        this.article = article;
    }

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(final String comment) {
        this.comment = comment;
    }
}
