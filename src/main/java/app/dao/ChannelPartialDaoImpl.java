/*
 * Holds the upsert for the channel_partials table. Its database object is stored twice, under
 * database and under db.
 */
package app.dao;

import live.arca.android.model.database.ChannelPartial;

public final class ChannelPartialDaoImpl extends ChannelPartialDao {
    public final h0.t.i database;

    // The same database under the name the presenters use.
    public final h0.t.i db;

    public final h0.t.d<ChannelPartial> insertAdapter;

    public ChannelPartialDaoImpl(h0.t.i database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new h0.t.d<ChannelPartial>(database) {
            public String b() {
                // OR REPLACE replaces an old row that conflicts on a unique column, instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `channel_partials` (`slug`,`name`) VALUES (?,?)";
            }

            public void d(h0.v.a.f.f stmt, ChannelPartial value) {
                // Either column may be null, and each null is bound as SQL NULL in its own slot, 1
                // for slug and 2 for name.
                if(value.getSlug() == null) {
                    stmt.t.bindNull(1);
                } else {
                    stmt.t.bindString(1, value.getSlug());
                }
                if(value.getName() == null) {
                    stmt.t.bindNull(2);
                } else {
                    stmt.t.bindString(2, value.getName());
                }
            }
        };
    }
}
