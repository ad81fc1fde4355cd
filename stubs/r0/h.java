// Stands for retrofit2.Converter (R8 name r0.h); h.a stands for retrofit2.Converter.Factory.
package r0;

import retrofit2.Converter;

public interface h<F, T> extends Converter<F, T> {
    abstract class a extends Converter.Factory {
    }
}
