// Stands for com.google.android.exoplayer2.source.ShuffleOrder (ExoPlayer 2.14), a view over the real one:
// cloneAndInsert is d, cloneAndRemove e.
package i0.f.a.b.g2;

import com.google.android.exoplayer2.source.ShuffleOrder;

public final class i0_2 {
    public final ShuffleOrder order;

    public i0_2(ShuffleOrder order) {
        this.order = order;
    }

    public i0_2 d(int insertionIndex, int insertionCount) {
        return new i0_2(order.cloneAndInsert(insertionIndex, insertionCount));
    }

    public i0_2 e(int indexFrom, int indexToExclusive) {
        return new i0_2(order.cloneAndRemove(indexFrom, indexToExclusive));
    }
}
