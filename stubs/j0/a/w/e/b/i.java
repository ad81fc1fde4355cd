// Stands for io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax (RxJava 2.2).
package j0.a.w.e.b;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import org.reactivestreams.Subscription;

public final class i {
    public static final Consumer<Subscription> INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;

    private i() {
    }
}
