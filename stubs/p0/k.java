// Stands for okio.ForwardingSource (R8 name p0.k).
package p0;

public abstract class k implements x {
    /** delegate() */
    public final x t;

    public k(x delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.t = delegate;
    }

    @Override
    public long T0(f sink, long byteCount) {
        return t.T0(sink, byteCount);
    }
}
