package app.dao;

import live.arca.android.model.api.Placeholder;

/**
 * The placeholder DAO the screens create and share through PlaceholderDatabase_Impl; db and
 * insertAdapter are the database and insert adapter under the names the channel presenter uses.
 */
public final class PlaceholderDao_Impl extends PlaceholderDao {
    public final h0.t.i db;
    public final h0.t.d<Placeholder> insertAdapter;

    /**
     * db and insertAdapter give the screens a second name for the database and adapter; nothing is
     * created here.
     */
    public PlaceholderDao_Impl(final h0.t.i database) {
        super(database);
        this.db = database;
        // This is the same adapter object as the inherited field, so both names insert through one
        // adapter.
        this.insertAdapter = insertionAdapterOfPlaceholder;
    }
}
