/*
 * Counts the bytes read and posts the read percentage to the main thread each time its
 * whole-number value changes.
 */
package app.net.download;

import p0.f;
import p0.k;
import p0.x;

public final class ProgressSource extends k {
    public long totalBytesRead;
    public final ProgressResponseBody body;
    /**
     * Starts at -1, so a first percentage of 0 still differs and is posted.
     */
    public int lastPercent = -1;

    @Override
    public long T0(f sink, long byteCount) {
        long bytesRead = t.T0(sink, byteCount);
        long total = this.totalBytesRead;
        this.totalBytesRead = ((Number) i0.f.a.e.c0.g.p0(bytesRead != -1L, bytesRead, 0L)).longValue() + total;
        // The percentage is the running total divided by the wrapped body's b(), floored at 1 so
        // it never divides by zero. For example, 500 of 2000 bytes gives 25.0, which is cast to
        // 25.
        Number percent = (int) ((Number) i0.f.a.e.c0.g.p0(bytesRead == -1L, 100.0F,
                this.totalBytesRead / Math.max(body.body.b(), 1.0F) * 100.0F)).floatValue();
        // only report when the percentage changed
        if (percent.intValue() == lastPercent) {
            percent = null;
        }
        if (percent != null) {
            int progress = lastPercent = percent.intValue();
            body.mainHandler.post(new ProgressNotifier(progress, this));
        }
        return bytesRead;
    }

    public ProgressSource(ProgressResponseBody body, x source, x delegate) {
        super(delegate);
        this.body = body;
    }
}
