package app.dao;

import java.util.List;

import live.arca.android.model.database.QuaviVio;

import app.enums.IdentifierType;

/**
 * Streams memos filtered by identifier type and value.
 */
public abstract class QuaviVioDao {
    public abstract j0.a.d<List<QuaviVio>> observeMemos(IdentifierType type, String value);
}
