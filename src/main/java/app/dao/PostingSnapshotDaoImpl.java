/*
 * Holds the SQL for the postingSnapshots table: an insert-or-replace adapter that binds slug,
 * title, category, data and token, and a delete by slug. The category is flattened to text on
 * write. When QueryPostingSnapshotTask reads a row, categoryParser turns that text back into a
 * Category, so the keys written here must match the ones CategoryParser looks up.
 * InsertPostingSnapshotTask and DeletePostingSnapshotTask use the adapter and the delete statement
 * directly.
 */
package app.dao;

import app.converter.CategoryParser;

import com.google.gson.Gson;

import live.arca.android.model.api.Category;
import live.arca.android.model.database.PostingSnapshot;

public final class PostingSnapshotDaoImpl extends PostingSnapshotDao {

    public final h0.t.i database;

    public final h0.t.d<PostingSnapshot> insertionAdapter;

    /**
     * Not used when writing; QueryPostingSnapshotTask reaches it through this field to parse the
     * category column.
     */
    public final CategoryParser categoryParser;

    public final h0.t.o deleteStatement;

    public PostingSnapshotDaoImpl(final h0.t.i database) {
        this.categoryParser = new CategoryParser();
        this.database = database;
        this.insertionAdapter =
                new h0.t.d<PostingSnapshot>(database) {

                    @Override
                    public String b() {
                        // The parameter order (slug, title, category, data, token) is the order in
                        // which d binds them. OR REPLACE overwrites a row with a clashing key.
                        return "INSERT OR REPLACE INTO `postingSnapshots` (`slug`,`title`,`category`,`data`,`token`) VALUES (?,?,?,?,?)";
                    }

                    @Override
                    public void d(
                            final h0.v.a.f.f stmt, final PostingSnapshot value
                    ) {
                        // Each nullable string is bound as NULL when absent and otherwise as text,
                        // at its column position from 1 to 5.
                        if (value.getSlug() == null) {
                            stmt.t.bindNull(1);
                        } else {
                            final String slug = value.getSlug();
                            stmt.t.bindString(1, slug);
                        }

                        if (value.getTitle() == null) {
                            stmt.t.bindNull(2);
                        } else {
                            final String title = value.getTitle();
                            stmt.t.bindString(2, title);
                        }

                        // The category is stored as a JSON object
                        String categoryString = null;
                        final Category category = value.getCategory();
                        if (category != null) {
                            try {
                                final Gson gson = new Gson();
                                // Three key/value pairs are built in this order and handed through
                                // l0.l.c_2.m to Gson.toJson.
                                final l0.e[] fields = new l0.e[3];
                                fields[0] = new l0.e<>("id", category.getId());
                                fields[1] = new l0.e<>("displayName", category.getDisplayName());
                                fields[2] = new l0.e<>("preventDelete", category.getPreventDelete());
                                categoryString = gson.toJson(l0.l.c_2.m(fields));
                            } catch (final Exception ex) {
                            }
                        }
                        // If the category is null, or serializing it throws, categoryString stays
                        // null and column 3 gets NULL instead of the insert failing.
                        if (categoryString == null) {
                            stmt.t.bindNull(3);
                        } else {
                            stmt.t.bindString(3, categoryString);
                        }

                        if (value.getData() == null) {
                            stmt.t.bindNull(4);
                        } else {
                            final String data = value.getData();
                            stmt.t.bindString(4, data);
                        }

                        if (value.getToken() == null) {
                            stmt.t.bindNull(5);
                        } else {
                            final String token = value.getToken();
                            stmt.t.bindString(5, token);
                        }
                    }
                };
        this.deleteStatement =
                new h0.t.o(database) {
                    @Override
                    public String b() {
                        // DeletePostingSnapshotTask binds this with the snapshot's slug.
                        return "DELETE FROM postingSnapshots WHERE slug = ?";
                    }
                };
    }
}
