/*
 * Prepares the SQL for the search_histories table: an insert-or-replace adapter for privateKey,
 * text and createdAt, plus a delete by text and a delete of every row. DeleteSearchHistoryTask
 * drives the adapter through the database and insertionAdapter fields.
 */
package app.dao;

import live.arca.android.model.database.SearchHistory;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {

    public final h0.t.i database;

    public final h0.t.d<SearchHistory> insertionAdapter;

    public final h0.t.o deleteByTextStatement;

    public final h0.t.o deleteAllStatement;

    public SearchHistoryDaoImpl(final h0.t.i database) {
        this.database = database;
        this.insertionAdapter =
                new h0.t.d<SearchHistory>(database) {

                    @Override
                    public String b() {
                        // nullif(?, 0) stores NULL when the bound privateKey is 0 and stores the
                        // value itself otherwise; for example, 0 becomes NULL and 7 stays 7.
                        return "INSERT OR REPLACE INTO `search_histories` (`privateKey`,`text`,`createdAt`) VALUES (nullif(?, 0),?,?)";
                    }

                    @Override
                    public void d(
                            final h0.v.a.f.f stmt,
                            final SearchHistory value
                    ) {
                        stmt.t.bindLong(1,
                                value.getPrivateKey());
                        // A null text is bound as NULL, and deleteByTextStatement can never match
                        // such a row, because text = NULL is never true in SQL.
                        if (value.getText() == null) {
                            stmt.t.bindNull(2);
                        } else {
                            final String text = value.getText();
                            stmt.t.bindString(2, text);
                        }
                        stmt.t.bindLong(3,
                                value.getCreatedAt());
                    }
                };
        this.deleteByTextStatement =
                new h0.t.o(database) {

                    @Override
                    public String b() {
                        return "DELETE FROM search_histories WHERE text = ?";
                    }
                };
        this.deleteAllStatement =
                new h0.t.o(database) {

                    @Override
                    public String b() {
                        // Takes no parameters and removes every row of search_histories.
                        return "DELETE FROM search_histories";
                    }
                };
    }
}
