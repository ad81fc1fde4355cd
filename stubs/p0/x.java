// Stands for okio.Source (R8 name p0.x); p0.o.b turns one into a real okio.Source.
package p0;

public interface x {
    /** read(sink, byteCount): bytes read, or -1 at the end */
    long T0(f sink, long byteCount);
}
