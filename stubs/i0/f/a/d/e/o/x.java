// Stands for the StatusListener that PendingResultUtil.toTask adds (Play services base): once the pending
// result is done it completes the task with the converted result, or fails it with the converted status.
package i0.f.a.d.e.o;

import i0.f.a.d.e.m.Status;
import i0.f.a.d.e.m.e;
import i0.f.a.d.m.i;

public final class x<R, T> implements e.StatusListener {
    private final e<R> pendingResult;
    private final i<T> taskSource;
    private final y<R> converter;
    private final o.b statusConverter;

    public x(e<R> pendingResult, i<T> taskSource, y<R> converter, o.b statusConverter) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.converter = converter;
        this.statusConverter = statusConverter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            taskSource.setResult((T) converter.convert(pendingResult.await()));
        } else {
            taskSource.setException(statusConverter.convert(status));
        }
    }
}
