/*
 * Kinds of user identifier, each with a numeric code and a string key; ID, PUBLIC_ID and IP use
 * codes 0 to 2, and UNKNOWN stands apart at 100.
 */
package app.enums;

public enum IdentifierType {
    ID(0, "user_type.id"),
    PUBLIC_ID(1, "user_type.public_id"),
    IP(2, "user_type.ip"),
    UNKNOWN(100, "");
    public static final IdentifierTypeCompanion Companion = new IdentifierTypeCompanion(null);
    public final int code;
    public final String key;

    IdentifierType(int code, String key) {
        this.code = code;
        this.key = key;
    }

    /**
     * A companion class
     */
    public static final class IdentifierTypeCompanion {
        public IdentifierTypeCompanion(l0.o.c.f marker) {
        }
    }
}
