package live.arca.android.model.api;

/**
 * What the signed-in user may do in one channel, as the server grants it.
 */
public final class ChannelPermission {
    private boolean deleteContents;
    private boolean block;
    private boolean audit;

    /**
     * Actions that need a channel permission.
     */
    public enum Type {
        DELETE_CONTENTS,
        BLOCK,
        AUDIT
    }

    /**
     * A flag the server leaves out stays false and is denied, as is any type without a case; a
     * null type makes the switch throw NullPointerException.
     */
    public final boolean can(final Type type) {
        switch (type) {
            case DELETE_CONTENTS:
                return this.deleteContents;
            case BLOCK:
                return this.block;
            case AUDIT:
                return this.audit;
            default:
                return false;
        }
    }
}
