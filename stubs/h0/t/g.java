// Stands for androidx.room.InvalidationTracker (Room 2.2): tells the observers of a database's
// tables that those tables were written, so RxRoom's streams run their query again.
package h0.t;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class g {
    private final Set<String> tables = new HashSet<>();
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public g(i database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
            String... tableNames) {
        for (String table : tableNames) {
            tables.add(table.toLowerCase(Locale.US));
        }
    }

    public void addObserver(Observer observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** A statement of this database wrote: every observer of one of its tables is told. */
    void notifyObservers() {
        // Any write invalidates every known table here; Room reports only the tables that changed.
        for (Observer observer : observers) {
            Set<String> invalidated = new HashSet<>();
            for (String table : observer.tables) {
                if (tables.contains(table.toLowerCase(Locale.US))) {
                    invalidated.add(table);
                }
            }
            if (!invalidated.isEmpty()) {
                observer.onInvalidated(invalidated);
            }
        }
    }

    /** InvalidationTracker.Observer */
    public abstract static class Observer {
        final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
