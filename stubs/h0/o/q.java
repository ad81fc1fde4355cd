// Stands for androidx.lifecycle.OnLifecycleEvent (R8 name h0.o.q). The real Lifecycling does not
// see this annotation; h0.o.r dispatches to the methods that carry it.
package h0.o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface q {
  e.a value();
}
