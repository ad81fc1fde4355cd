// Stands for androidx.room.Room (Room 2.2): databaseBuilder, handing on to the h0.t layer.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    public static <T extends h0.t.i> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass,
            String name) {
        // Accepts a null or blank name; Room throws.
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
