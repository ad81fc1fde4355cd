// Stands for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (R8 name r0.j0.a.h): hands on to the
// real factory, and gives a j0.a.d (Flowable under its R8 name) where the service method declares one.
package r0.j0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h extends r0.e.a {
    private final RxJava2CallAdapterFactory real;

    public h(Scheduler scheduler, boolean isAsync) {
        this.real = isAsync ? RxJava2CallAdapterFactory.createAsync()
                : scheduler == null ? RxJava2CallAdapterFactory.create() : RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != j0.a.d.class) {
            return real.get(returnType, annotations, retrofit);
        }
        Type flowableType = returnType instanceof ParameterizedType
                ? new FlowableOf(((ParameterizedType) returnType).getActualTypeArguments()[0]) : Flowable.class;
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) real.get(flowableType, annotations, retrofit);
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                @SuppressWarnings("unchecked")
                Flowable<Object> flowable = (Flowable<Object>) adapter.adapt(call);
                return j0.a.d.wrap(flowable);
            }
        };
    }

    /** Flowable<T> for the T of the declared j0.a.d<T>. */
    private static final class FlowableOf implements ParameterizedType {
        private final Type argument;

        FlowableOf(Type argument) {
            this.argument = argument;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{argument};
        }

        @Override
        public Type getRawType() {
            return Flowable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ParameterizedType && ((ParameterizedType) other).getRawType() == Flowable.class
                    && ((ParameterizedType) other).getOwnerType() == null
                    && Arrays.equals(((ParameterizedType) other).getActualTypeArguments(), getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            return argument.hashCode() ^ Flowable.class.hashCode();
        }

        @Override
        public String toString() {
            return "io.reactivex.Flowable<" + argument.getTypeName() + ">";
        }
    }
}
