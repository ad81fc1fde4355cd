// Stands for io.reactivex.Scheduler (RxJava 2.2): a Scheduler that hands all work to a real one.
package j0.a;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class n extends Scheduler {

    /** The real scheduler; asked on every use, so RxJavaPlugins' scheduler hooks keep working. */
    public abstract Scheduler real();

    public static n wrap(final Scheduler scheduler) {
        if (scheduler instanceof n) {
            return (n) scheduler;
        }
        return new n() {
            @Override
            public Scheduler real() {
                return scheduler;
            }
        };
    }

    @Override
    public Worker createWorker() {
        return real().createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return real().now(unit);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return real().scheduleDirect(run, delay, unit);
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        return real().schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }

    @Override
    public void start() {
        real().start();
    }

    @Override
    public void shutdown() {
        real().shutdown();
    }
}
