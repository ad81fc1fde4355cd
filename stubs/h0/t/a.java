// Stands for androidx.room.DatabaseConfiguration (Room 2.2): a = sqliteOpenHelperFactory,
// b = context, c = name, plus the registered migrations and whether a missing one is an error.
package h0.t;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class a {
    /** sqliteOpenHelperFactory */
    public final h0.v.a.c_2.c a;
    /** context */
    public final Context b;
    /** name (null for an in-memory database) */
    public final String c;
    /** requireMigration: false once fallbackToDestructiveMigration was asked for. */
    public final boolean requireMigration;

    private final Map<Integer, TreeMap<Integer, h0.t.q.a>> migrations = new HashMap<>();

    public a(Context context, String name, h0.v.a.c_2.c factory, List<h0.t.q.a> migrations,
            boolean requireMigration) {
        this.a = factory;
        this.b = context;
        this.c = name;
        // One flag only; Room also offers destructive migration just on downgrade or just from
        // chosen versions.
        this.requireMigration = requireMigration;
        for (h0.t.q.a migration : migrations) {
            TreeMap<Integer, h0.t.q.a> targets = this.migrations.get(migration.startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                this.migrations.put(migration.startVersion, targets);
            }
            targets.put(migration.endVersion, migration);
        }
    }

    /**
     * MigrationContainer.findMigrationPath: the chain of migrations from start to end, taking the
     * longest step available at each version, or null when the chain breaks.
     */
    public List<h0.t.q.a> findMigrationPath(int start, int end) {
        List<h0.t.q.a> path = new ArrayList<>();
        boolean upgrade = end > start;
        int current = start;
        while (upgrade ? current < end : current > end) {
            TreeMap<Integer, h0.t.q.a> targets = migrations.get(current);
            if (targets == null) {
                return null;
            }
            boolean found = false;
            for (Integer target : upgrade ? targets.descendingKeySet() : targets.keySet()) {
                if (upgrade ? target <= end && target > current : target >= end && target < current) {
                    path.add(targets.get(target));
                    current = target;
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        }
        return path;
    }
}
