package live.arca.android.model.entity;

import app.enums.IdentifierType;
import app.enums.MemberRole;
import app.enums.UserBadge;

/**
 * The author of a post or comment. A signed-in member shows only a nickname, a member writing
 * half-anonymously also a public id, and a guest an IP; badge, role, identifier type and user key
 * are worked out from those by DefaultImpls.
 */
public interface PersonEntity {
    String getIp();

    String getNickname();

    Long getPublicId();

    String getRoleValue();

    boolean isBlocked();

    void setBlocked(boolean isBlocked);

    default UserBadge getPersonType() {
        return DefaultImpls.getPersonType(this);
    }

    default MemberRole getRole() {
        return DefaultImpls.getRole(this);
    }

    default String getUserKey() {
        return DefaultImpls.getUserKey(this);
    }

    default IdentifierType getUserType() {
        return DefaultImpls.getUserType(this);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * A guest (IP shown) is VEIL, a half-anonymous member (public id shown) is USER, and a
         * member known by nickname alone is VERIFIED_USER.
         */
        public static UserBadge getPersonType(final PersonEntity person) {
            // The IP is checked before the public id, so an author with both is VEIL, while
            // getUserKey and getUserType look at the public id first.
            if (person.getIp() != null) {
                return UserBadge.VEIL;
            }
            if (person.getPublicId() != null) {
                return UserBadge.USER;
            }
            return UserBadge.VERIFIED_USER;
        }

        /**
         * The role whose text equals roleValue; OTHER when none does.
         */
        public static MemberRole getRole(final PersonEntity person) {
            final String roleValue = person.getRoleValue();
            for (final MemberRole role : MemberRole.values()) {
                // A role without text never matches, and a null roleValue matches no role, so both
                // give OTHER.
                if (role.text != null && role.text.equals(roleValue)) {
                    return role;
                }
            }
            return MemberRole.OTHER;
        }

        /**
         * The identifier that names this author for memos and blocks, in the order public id,
         * IP, nickname (for example "42" for public id 42); null when there is none.
         */
        public static String getUserKey(final PersonEntity person) {
            final Long publicId = person.getPublicId();
            if (publicId != null) {
                // Always a decimal string with no grouping, e.g. "42" for public id 42, so keys
                // built from it compare equal.
                return String.valueOf(publicId.longValue());
            }
            if (person.getIp() != null) {
                return person.getIp();
            }
            return person.getNickname();
        }

        /**
         * The kind of identifier getUserKey returns.
         */
        public static IdentifierType getUserType(final PersonEntity person) {
            if (person.getPublicId() != null) {
                return IdentifierType.PUBLIC_ID;
            }
            if (person.getIp() != null) {
                return IdentifierType.IP;
            }
            // Only an author with no public id, IP or nickname gets UNKNOWN, the same case in
            // which getUserKey returns null.
            if (person.getNickname() != null) {
                return IdentifierType.ID;
            }
            return IdentifierType.UNKNOWN;
        }
    }
}
