// Stands for androidx.room.RxRoom (room-rxjava2 2.2): a = createFlowable (runs the query again
// whenever one of the tables is written), b = createSingle. The values are real RxJava 2 types
// under R8's names (j0.a.d Flowable, j0.a.o Single).
package h0.t;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class m {
    /** The value a table change emits before the query runs again. */
    public static final Object NOTHING = new Object();

    private m() {
    }

    /** createFlowable(database, inTransaction, tableNames, callable) */
    public static <T> j0.a.d<T> a(final i database, boolean inTransaction, final String[] tableNames,
            final Callable<T> callable) {
        // Room runs this on the database's query executor, or its transaction executor when
        // inTransaction is true; this stub ignores inTransaction and always uses Schedulers.io().
        Scheduler scheduler = Schedulers.io();
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return j0.a.d.wrap(createFlowable(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(new Function<Object, MaybeSource<T>>() {
                    @Override
                    public MaybeSource<T> apply(Object changed) {
                        return maybe;
                    }
                }));
    }

    /** createFlowable(database, tableNames): one item now and one after every write to the tables. */
    private static Flowable<Object> createFlowable(final i database, final String... tableNames) {
        return Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(final FlowableEmitter<Object> emitter) {
                final g.Observer observer = new g.Observer(tableNames) {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(NOTHING);
                        }
                    }
                };
                if (!emitter.isCancelled()) {
                    database.getInvalidationTracker().addObserver(observer);
                    emitter.setDisposable(Disposables.fromAction(new Action() {
                        @Override
                        public void run() {
                            database.getInvalidationTracker().removeObserver(observer);
                        }
                    }));
                }
                if (!emitter.isCancelled()) {
                    emitter.onNext(NOTHING);
                }
            }
        }, BackpressureStrategy.LATEST);
    }

    /** createSingle */
    public static <T> j0.a.o<T> b(final Callable<T> callable) {
        return j0.a.o.wrap(Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                emitter.onSuccess(callable.call());
            }
        }));
    }
}
