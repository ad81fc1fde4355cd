// Stands for androidx.lifecycle.ProcessLifecycleOwner (R8 name h0.o.r): static B = sInstance,
// field y = its LifecycleRegistry, y.a(observer) = addObserver.
package h0.o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class r {
  public static final r B = new r();

  public final a y = new a();

  private r() {
  }

  /** The process owner's LifecycleRegistry. */
  public static final class a {
    /**
     * addObserver: the observer's methods annotated {@link q} are called for their event, as the
     * real OnLifecycleEvent methods would be.
     */
    public void a(final i observer) {
      ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
          for (Method method : observer.getClass().getMethods()) {
            q annotation = method.getAnnotation(q.class);
            if (annotation != null && annotation.value().real() == event) {
              try {
                method.invoke(observer);
              } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
              } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                  throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
              }
            }
          }
        }
      });
    }
  }
}
