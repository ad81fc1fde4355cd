package live.arca.android.model.entity;

/**
 * One entry of a user's recent activity: the article it belongs to and when it was written.
 */
public interface RecentEntity {
    /**
     * The article id may be null, and createdAt stays the server's text with no parsing here.
     */
    Integer getArticleId();

    String getCreatedAt();

    String getSlug();
}
