package app.dao;

import java.util.List;

import live.arca.android.model.database.QuaviVio;

import app.enums.IdentifierType;

/**
 * Streams memos filtered by identifier type and value.
 */
public abstract class QuaviVioDao {
    public abstract j0.a.d<List<QuaviVio>> observeMemos(IdentifierType type, String value);

    // The same stream under the names the article holders call it by; they show its first memo.
    public final j0.a.d<List<QuaviVio>> observeMemo(IdentifierType type, String value) {
        return observeMemos(type, value);
    }

    public final j0.a.d<List<QuaviVio>> findMemo(IdentifierType type, String value) {
        return observeMemos(type, value);
    }
}
