// Stands for androidx.room.RxRoom (room-rxjava2 2.2) under its real name: the same as h0.t.m.
package androidx.room;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> j0.a.o<T> createSingle(Callable<T> callable) {
        return h0.t.m.b(callable);
    }
}
