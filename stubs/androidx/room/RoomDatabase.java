// Stands for androidx.room.RoomDatabase (Room 2.2). The databases extend h0.t.i (the same class
// under R8's name); the app names only the nested Builder, which is h0.t.i.a with its real names.
package androidx.room;

import android.content.Context;

public final class RoomDatabase {
    private RoomDatabase() {
    }

    public static class Builder<T extends h0.t.i> extends h0.t.i.a<T> {
        public Builder(Context context, Class<T> klass, String name) {
            super(context, klass, name);
        }

        public Builder<T> fallbackToDestructiveMigration() {
            c();
            return this;
        }

        public T build() {
            return b();
        }
    }
}
