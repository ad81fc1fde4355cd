// Stands for no MediaSessionCompat: R8 merged two Room statics into a holder that took this name.
// v = androidx.room.Room.databaseBuilder, C = androidx.room.util.CursorUtil.getColumnIndexOrThrow.
package android.support.v4.media.session;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;

public final class MediaSessionCompat {
    private MediaSessionCompat() {
    }

    /** Room.databaseBuilder */
    public static <T extends h0.t.i> RoomDatabase.Builder<T> v(Context context, Class<T> klass, String name) {
        // Accepts a null or blank name; Room throws IllegalArgumentException.
        return new RoomDatabase.Builder<>(context, klass, name);
    }

    /** CursorUtil.getColumnIndexOrThrow: also finds a column whose name came back quoted in backticks. */
    public static int C(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow(name);
    }
}
