/*
 * Holds the database handle and an insert-or-replace adapter for the postReadLog table.
 * PostReadLogInsertCallable runs that adapter, and this class defines no queries.
 */
package app.dao;

import live.arca.android.model.database.PostReadLog;

@SuppressWarnings("unchecked")
public class PostReadLogDao extends ReadLogDaoBase {
    public final h0.t.i database;
    public final h0.t.d<PostReadLog> insertionAdapterOfPostReadLog;

    public PostReadLogDao(final h0.t.i database) {
        this.database = database;
        this.insertionAdapterOfPostReadLog = new h0.t.d<PostReadLog>(database) {
            @Override
            public String b() {
                // nullif stores a privateKey of 0 as NULL. Any other key, such as 5, is written as
                // given and replaces a row it clashes with.
                return "INSERT OR REPLACE INTO `postReadLog` (`privateKey`,`postId`,`readAt`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void d(h0.v.a.f.f stmt, PostReadLog value) {
                stmt.t.bindLong(1, value.getPrivateKey());
                stmt.t.bindLong(2, value.getPostId());
                stmt.t.bindLong(3, value.getReadAt());
            }
        };
    }

}
