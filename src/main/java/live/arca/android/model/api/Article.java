package live.arca.android.model.api;

import java.util.List;

import app.enums.Category2;
import app.feed.items.FeedItem;
import app.feed.types.ItemType;

import live.arca.android.model.entity.PersonEntity;
import live.arca.android.model.entity.RatingEntity;

/**
 * A post, as the server sends it in lists (ArticlesBundle) and when it is opened (viewArticle).
 * Fields a list leaves out stay null. commentCount and block change on the client after loading;
 * blocked is only ever set on the client.
 */
public final class Article implements FeedItem, PersonEntity, RatingEntity {
    /**
     * A primitive, so it is 0 when the server sends no id.
     */
    private int id;
    private String title;
    private String content;
    private String parsedHtml;
    private String boardSlug;
    private String boardName;
    private String category;
    private String categoryDisplayName;
    private Boolean preventDelete;
    private String markValue;
    private String nickname;
    /**
     * The boxed fields below are null whenever the server leaves them out, including in list
     * answers. Unboxing them without a null check throws.
     */
    private Long publicId;
    private String ip;
    private String roleValue;
    private String gravatar;
    private String createdAt;
    private Integer commentCount;
    private Integer viewCount;
    private Integer ratingUp;
    private Integer ratingDown;
    private Integer ratingUpIp;
    private Integer ratingDownIp;
    private String thumbnailUrl;
    private List<String> imageUrls;
    private String token;
    private Comment comment;
    private Block block;
    private ChannelPermission permission;
    private Boolean bestBlock;
    private Boolean live;
    private Boolean notice;
    private Boolean editable;
    private Boolean scraped;
    /**
     * read and blocked are primitives and default to false. blocked changes only through
     * setBlocked.
     */
    private boolean read;
    private boolean blocked;

    /**
     * Whether the signed-in user holds the channel permission for this post; false when the
     * server sent no permissions with it.
     */
    public final boolean can(final ChannelPermission.Type type) {
        // Both a missing permission object and a refused type give false.
        return this.permission != null && this.permission.can(type);
    }

    @Override
    public ItemType getType() {
        return ItemType.ARTICLE;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getParsedHtml() {
        return this.parsedHtml;
    }

    public final String getBoardSlug() {
        return this.boardSlug;
    }

    public final String getBoardName() {
        return this.boardName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCategoryDisplayName() {
        return this.categoryDisplayName;
    }

    public final Boolean getPreventDelete() {
        return this.preventDelete;
    }

    /**
     * The mark whose key equals markValue; null when there is none or no key matches.
     */
    public final Category2 getMark() {
        // Constants are checked in declaration order and the first match wins.
        for (final Category2 mark : Category2.values()) {
            // Calling equals on the mark's key lets a null markValue simply find no match, so the
            // method returns null.
            if (mark.key.equals(this.markValue)) {
                return mark;
            }
        }
        return null;
    }

    @Override
    public String getNickname() {
        return this.nickname;
    }

    @Override
    public Long getPublicId() {
        return this.publicId;
    }

    @Override
    public String getIp() {
        return this.ip;
    }

    @Override
    public String getRoleValue() {
        return this.roleValue;
    }

    public final String getGravatar() {
        return this.gravatar;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    /**
     * Changed on the client after loading, so a shown count can differ from the server's.
     */
    public final void setCommentCount(final Integer commentCount) {
        this.commentCount = commentCount;
    }

    public final Integer getViewCount() {
        return this.viewCount;
    }

    @Override
    public Integer getRatingUp() {
        return this.ratingUp;
    }

    @Override
    public Integer getRatingDown() {
        return this.ratingDown;
    }

    @Override
    public Integer getRatingUpIp() {
        return this.ratingUpIp;
    }

    @Override
    public Integer getRatingDownIp() {
        return this.ratingDownIp;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final List<String> getImageUrls() {
        return this.imageUrls;
    }

    public final String getToken() {
        return this.token;
    }

    public final Comment getComment() {
        return this.comment;
    }

    public final Block getBlock() {
        return this.block;
    }

    /**
     * Replaced on the client once a block on the author is created or removed.
     */
    public final void setBlock(final Block block) {
        this.block = block;
    }

    /**
     * null, not false, when the server omitted the flag.
     */
    public final Boolean isBestBlock() {
        return this.bestBlock;
    }

    public final Boolean isLive() {
        return this.live;
    }

    public final Boolean isNotice() {
        return this.notice;
    }

    public final Boolean isEditable() {
        return this.editable;
    }

    public final Boolean isScraped() {
        return this.scraped;
    }

    /** The article screen sets it after a scrap or bookmark changes. */
    public final void setScraped(final Boolean scraped) {
        this.scraped = scraped;
    }

    public final boolean isRead() {
        return this.read;
    }

    @Override
    public boolean isBlocked() {
        return this.blocked;
    }

    @Override
    public void setBlocked(final boolean isBlocked) {
        this.blocked = isBlocked;
    }
}
