// Stands for retrofit2.http.Path (R8 name r0.l0.q). Only ChannelAdLoader still carries it, on a method
// that is not a Retrofit service method; the service interfaces use the real retrofit2.http annotations.
package r0.l0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface q {
    String value();

    boolean encoded() default false;
}
