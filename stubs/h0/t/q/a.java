// Stands for androidx.room.migration.Migration (Room 2.2): a(db) = migrate, run while the database
// moves from startVersion to endVersion.
package h0.t.q;

public abstract class a {
    public final int startVersion;
    public final int endVersion;

    public a(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void a(h0.v.a.b database);
}
