// Stands for io.reactivex.schedulers.Schedulers (RxJava 2.2): b = computation(), c = io().
package j0.a.z;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import j0.a.n;

public final class a {
    public static final n b = new n() {
        @Override
        public Scheduler real() {
            return Schedulers.computation();
        }
    };

    public static final n c = new n() {
        @Override
        public Scheduler real() {
            return Schedulers.io();
        }
    };

    private a() {
    }
}
