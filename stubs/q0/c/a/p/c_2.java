// Stands for org.joda.time.base.BaseDateTime (R8 name q0.c.a.p.c_2): holds the instant's millis.
package q0.c.a.p;

public abstract class c_2 {
    /** iMillis */
    public final long t;

    protected c_2(long millis) {
        this.t = millis;
    }
}
