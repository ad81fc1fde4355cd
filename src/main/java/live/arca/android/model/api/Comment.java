package live.arca.android.model.api;

import live.arca.android.model.entity.PersonEntity;

/**
 * A comment under a post. contentType "emoticon" means the comment is an emoticon (attachmentId,
 * image) rather than text. depth is the reply level (0 for a top comment); the client sets it on
 * comments it posts or edits, and sets block and blocked after loading.
 */
public final class Comment implements PersonEntity {
    private long id;
    private String content;
    private String contentType;
    /**
     * Boxed, so an unset depth stays null; unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer depth;
    private Integer attachmentId;
    private String image;
    private String nickname;
    private Long publicId;
    private String ip;
    private String roleValue;
    private String gravatar;
    private String createdAt;
    /**
     * block and blocked are separate fields, and setting one never changes the other.
     */
    private Block block;
    private boolean blocked;

    public final long getId() {
        return this.id;
    }

    public final String getContent() {
        return this.content;
    }

    /**
     * May be null, so compare as "emoticon".equals(contentType) to choose between content and
     * attachmentId with image.
     */
    public final String getContentType() {
        return this.contentType;
    }

    public final Integer getDepth() {
        return this.depth;
    }

    public final void setDepth(final Integer depth) {
        this.depth = depth;
    }

    public final Integer getAttachmentId() {
        return this.attachmentId;
    }

    public final String getImage() {
        return this.image;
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

    public final Block getBlock() {
        return this.block;
    }

    /**
     * Not read from the answer; it is set on the client once the comment has been loaded.
     */
    public final void setBlock(final Block block) {
        this.block = block;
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
