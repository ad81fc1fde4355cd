/*
 * Member roles, each with a display text and a color resource that is also copied into textColor.
 * OWNER and ADMIN have their own colors, and OTHER falls back to grey500.
 */
package app.enums;

import live.arca.android.R;

public enum MemberRole {
    OWNER("owner", R.color.colorOwner),
    ADMIN("admin", R.color.colorAdmin),
    OTHER((String) null, R.color.grey500);
    public static final MemberRoleCompanion Companion = new MemberRoleCompanion(null);

    /**
     * Null for OTHER.
     */
    public final String text;
    public final int colorRes;
    /** colorRes under the name the article header reads. */
    public final int textColor;

    MemberRole(String text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
        this.textColor = colorRes;
    }

    /**
     * A companion class
     */
    public static final class MemberRoleCompanion {
        public MemberRoleCompanion(l0.o.c.f marker) {
        }
    }
}
