/*
 * Reads bucket ids and names from a cursor, counts rows per id, and emits one Bucket per id sorted
 * by name regardless of case, acting as the subscribe body of a reactive source. Every emission
 * and the early stop are guarded by the emitter's i() check. The cursor is passed to G in the
 * finally block on every path, including the null-cursor return and errors.
 */
package app.article;

import android.database.Cursor;

import app.media.model.Bucket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BucketLoader<T> implements j0.a.r {
    @Override
    public final void a(final j0.a.p emitter) {
        final j0.a.w.e.e.a.a_2 createEmitter = (j0.a.w.e.e.a.a_2) emitter;

        try {
            final HashMap<String, String> bucketName = new HashMap<>();
            final HashMap<String, Integer> bucketCount = new HashMap<>();

            // A null cursor emits l0.l.f.t instead of a built list.
            if (this.cursor == null) {
                if (!createEmitter.i()) {
                    createEmitter.a(l0.l.f.t);
                }

                return;
            }

            // Reading starts from the cursor's current position, so rows it has already passed are
            // not counted.
            while (cursor.moveToNext()) {
                final String id = this.cursor.getString(this.cursor.getColumnIndex(MediaColumns.PROJECTION_BUCKET[0]));
                final String name = this.cursor.getString(this.cursor.getColumnIndex(MediaColumns.PROJECTION_BUCKET[1]));

                // Rows missing an id or a name are skipped. A repeated id keeps the latest name,
                // and R0 receives the previous count plus one; for a new id it receives null and
                // 1.
                if ((id != null) && (name != null)) {
                    bucketName.put(id, name);
                    final Integer count = bucketCount.get(id);
                    bucketCount.put(id, i0.f.a.e.c0.g.R0(count != null ? Integer.valueOf(count + 1) : null, 1));
                }

                if (createEmitter.i()) {
                    break;
                }
            }

            final Set<Map.Entry<String, String>> keySet = bucketName.entrySet();

            // Buckets sorted by name, ignoring case.
            final Iterable sortedEntries = l0.l.c_2.r(keySet, new BucketComparator<>());
            final List<Bucket> list = new ArrayList<>(i0.f.a.e.c0.g.J(sortedEntries, 10));

            for (final Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>) sortedEntries) {
                final String id = entry.getKey();
                final String name = entry.getValue();
                final int count = ((Number) i0.f.a.e.c0.g.R0(bucketCount.get(id), 0)).intValue();

                list.add(new Bucket(id, name, count));
            }

            if (!createEmitter.i()) {
                createEmitter.a(list);
            }
        } catch (Exception e) {
            // An error goes to the emitter's b; if i() is already true or b returns false, the
            // error is handed to Q0 instead.
            if (!createEmitter.i() && !createEmitter.b(e)) {
                i0.f.a.e.c0.g.Q0(e);
            }
        } finally {
            i0.f.a.e.c0.g.G(this.cursor);
        }
    }

    public final Cursor cursor;

    public BucketLoader(final Cursor cursor) {
        this.cursor = cursor;
    }
}
