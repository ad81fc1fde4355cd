/*
 * Stored bookmark holding an id, title, category, thumbnail, a mark key, person fields used by
 * PersonEntity (nickname, publicId, ip, roleValue), a creation string, a slug and a bookmarkedAt
 * time. All fields are fixed at construction except isBlocked and status, which are mutable and
 * start at false and 0. getMark maps markValue back to a Category2 by key, and the person-derived
 * getters delegate to PersonEntity.DefaultImpls.
 */
package live.arca.android.model.database;

import app.enums.Category2;
import app.enums.IdentifierType;
import app.enums.MemberRole;
import app.enums.UserBadge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import live.arca.android.model.entity.PersonEntity;

public final class Bookmark implements PersonEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * Values for status; STATUS_NONE (0) is also the starting value, because the constructor never
     * sets status.
     */
    public static final int STATUS_MIGRATION_COMPLETE = 3;
    public static final int STATUS_NETWORK_ERROR = 1;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_SERVER_ERROR = 2;
    public final long bookmarkedAt;
    public final String category;
    public final String createdAt;
    public final String ip;
    /**
     * Not a constructor argument, so each new instance starts unblocked until setBlocked is
     * called.
     */
    public boolean isBlocked;
    public final int id;
    public final String markValue;
    public final String nickname;
    public final Long publicId;
    public final String roleValue;
    public final String slug;
    public int status;
    public final String thumbnailUrl;
    public final String title;

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Runs of same-typed arguments (title through nickname are five Strings in a row) mean a
     * swapped order still compiles, so the argument order must be kept exactly.
     */
    public Bookmark(final int id, final String title, final String category, final String thumbnailUrl, final String markValue, final String nickname, final Long publicId, final String ip, final String roleValue, final String createdAt, final String slug, final long bookmarkedAt) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.thumbnailUrl = thumbnailUrl;
        this.markValue = markValue;
        this.nickname = nickname;
        this.publicId = publicId;
        this.ip = ip;
        this.roleValue = roleValue;
        this.createdAt = createdAt;
        this.slug = slug;
        this.bookmarkedAt = bookmarkedAt;
    }

    public final long getBookmarkedAt() {
        return this.bookmarkedAt;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public String getIp() {
        return this.ip;
    }

    /**
     * Linear scan that returns the first Category2 whose key equals markValue, or null if none
     * does; Intrinsics.areEqual tolerates null on either side.
     */
    public final Category2 getMark() {
        for (final Category2 category2 : Category2.values()) {
            if (Intrinsics.areEqual(category2.key, this.markValue)) {
                return category2;
            }
        }
        return null;
    }

    public final String getMarkValue() {
        return this.markValue;
    }

    @Override
    public String getNickname() {
        return this.nickname;
    }

    /**
     * Computed by the interface's default logic from this object's fields, not stored; getRole,
     * getUserKey and getUserType work the same way.
     */
    @Override
    public UserBadge getPersonType() {
        return PersonEntity.DefaultImpls.getPersonType(this);
    }

    @Override
    public Long getPublicId() {
        return this.publicId;
    }

    @Override
    public MemberRole getRole() {
        return PersonEntity.DefaultImpls.getRole(this);
    }

    @Override
    public String getRoleValue() {
        return this.roleValue;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String getUserKey() {
        return PersonEntity.DefaultImpls.getUserKey(this);
    }

    @Override
    public IdentifierType getUserType() {
        return PersonEntity.DefaultImpls.getUserType(this);
    }

    @Override
    public boolean isBlocked() {
        return this.isBlocked;
    }

    @Override
    public void setBlocked(final boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    /**
     * No range check: any int is accepted, though only the four STATUS_ constants are defined.
     */
    public final void setStatus(final int status) {
        this.status = status;
    }
}
