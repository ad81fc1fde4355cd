package app.converter;

import app.enums.IdentifierType;

import i0.f.a.e.c0.g;

public final class UserTypeConverter {

    // Falls back to UNKNOWN when no user type has the given code
    public final IdentifierType fromValue(final Integer value) {
        // A null code matches nothing, so found stays null and the UNKNOWN fallback below applies.
        IdentifierType found = null;
        for (final IdentifierType type : IdentifierType.values()) {
            if (value != null && type.code == value.intValue()) {
                found = type;
                break;
            }
        }
        return g.R0(found, IdentifierType.UNKNOWN);
    }

    /**
     * Throws on a null argument because the code is read directly from it.
     */
    public final int toValue(final IdentifierType userType) {
        return userType.code;
    }

    // toValue under the name the memo editor calls it by.
    public final int fromIdentifierType(final IdentifierType userType) {
        return toValue(userType);
    }
}
