// Stands for the InvocationHandler of retrofit2.Retrofit.create (R8 name r0.d0): calls go to the
// real Retrofit's implementation of the service; default methods run their own body.
package r0;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class d0 implements InvocationHandler {
    private final e0 retrofit;
    private final Class<?> service;
    private volatile Object target;

    public d0(e0 retrofit, Class<?> service) {
        this.retrofit = retrofit;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        if (method.isDefault()) {
            return InvocationHandler.invokeDefault(proxy, method, args);
        }
        Object target = this.target;
        if (target == null) {
            target = this.target = retrofit.real.create(service);
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }
}
