// Stands for androidx.sqlite.db.SupportSQLiteDatabase (sqlite 2.1): the database handed to Room's
// open-helper hooks and migrations; the app always casts it to h0.v.a.f.a to reach the real
// android.database.sqlite.SQLiteDatabase.
package h0.v.a;

/**
 * Declares nothing here, unlike the real interface with its query and execSQL methods.
 */
public interface b {
}
