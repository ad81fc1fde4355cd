// Stands for androidx.room.RoomOpenHelper (Room 2.2), the SupportSQLiteOpenHelper.Callback that
// creates, migrates and checks a database, with its nested Delegate (a) and ValidationResult (b).
// Inside this class a and b are those nested classes, so the configuration is written h0.t.a and
// the database h0.v.a.b.
package h0.t;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class j extends h0.v.a.c_2.a {
    private h0.t.a configuration;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public j(h0.t.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(h0.v.a.b db) {
        delegate.a(db);
        updateIdentity(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(h0.v.a.b db, int oldVersion, int newVersion) {
        boolean migrated = false;
        if (configuration != null) {
            List<h0.t.q.a> path = configuration.findMigrationPath(oldVersion, newVersion);
            if (path != null) {
                delegate.f(db);
                for (h0.t.q.a migration : path) {
                    migration.a(db);
                }
                b result = delegate.g(db);
                if (!result.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: "
                            + result.expectedFoundMsg);
                }
                delegate.e(db);
                updateIdentity(db);
                migrated = true;
            }
        }
        if (!migrated) {
            // Only requireMigration is consulted here. Room instead asks
            // isMigrationRequired(oldVersion, newVersion), which also honours destructive fallback
            // limited to downgrades or to listed start versions.
            if (configuration != null && !configuration.requireMigration) {
                delegate.b(db);
                delegate.a(db);
            } else {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                        + " was required but not found. Please provide the necessary Migration path via"
                        + " RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive"
                        + " migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration*"
                        + " methods.");
            }
        }
    }

    @Override
    public void onDowngrade(h0.v.a.b db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(h0.v.a.b db) {
        checkIdentity(db);
        delegate.d(db);
        configuration = null;
    }

    private void checkIdentity(h0.v.a.b db) {
        SQLiteDatabase sqlite = ((h0.v.a.f.a) db).t;
        if (hasRoomMasterTable(sqlite)) {
            String storedHash = null;
            Cursor cursor = sqlite.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1",
                    new String[] {"42"});
            try {
                if (cursor.moveToFirst()) {
                    storedHash = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (!identityHash.equals(storedHash) && !legacyHash.equals(storedHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number.");
            }
        } else {
            // No master table: the tables were made by someone else and are checked before use.
            b result = delegate.g(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: "
                        + result.expectedFoundMsg);
            }
            delegate.e(db);
            updateIdentity(db);
        }
    }

    private void updateIdentity(h0.v.a.b db) {
        SQLiteDatabase sqlite = ((h0.v.a.f.a) db).t;
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqlite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                new Object[] {identityHash});
    }

    private static boolean hasRoomMasterTable(SQLiteDatabase sqlite) {
        Cursor cursor = sqlite.rawQuery("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?",
                new String[] {"table", "room_master_table"});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * RoomOpenHelper.Delegate, written by each generated database: a = createAllTables,
     * b = dropAllTables, c = onCreate, d = onOpen, e = onPostMigrate, f = onPreMigrate,
     * g = onValidateSchema.
     */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(h0.v.a.b db);

        public abstract void b(h0.v.a.b db);

        public abstract void c(h0.v.a.b db);

        public abstract void d(h0.v.a.b db);

        public abstract void e(h0.v.a.b db);

        public abstract void f(h0.v.a.b db);

        public abstract j.b g(h0.v.a.b db);
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
