package live.arca.android.model.api;

import java.io.Serializable;

/**
 * A channel's article category. preventDelete marks categories whose articles the author may not
 * delete; agreePreventDelete records, on the client, whether the writer has accepted that. It is
 * Serializable to travel in an Intent.
 */
public final class Category implements Serializable {
    /**
     * The fields are final and set only by the constructor. Any field added must also be
     * Serializable, or sending a Category in an Intent fails.
     */
    private final String id;
    private final String displayName;
    private final Boolean preventDelete;
    private final Boolean agreePreventDelete;

    /**
     * Every argument may be null. No check is made here.
     */
    public Category(final String id, final String displayName, final Boolean preventDelete, final Boolean agreePreventDelete) {
        this.id = id;
        this.displayName = displayName;
        this.preventDelete = preventDelete;
        this.agreePreventDelete = agreePreventDelete;
    }

    public final String getId() {
        return this.id;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final Boolean getPreventDelete() {
        return this.preventDelete;
    }
}
