// Stands for retrofit2.BuiltInConverters (R8 name r0.c_2). The real Retrofit adds its own built-in
// converters itself; this one does their buffering response-body work for o0.j0_2, the ResponseBody
// under its R8 name, which the real ones do not know.
package r0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import o0.j0_2;

import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class c_2 extends h.a {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != j0_2.class) {
            return null;
        }
        return (Converter<ResponseBody, j0_2>) value -> {
            try {
                Buffer buffer = new Buffer();
                value.source().readAll(buffer);
                return j0_2.wrap(ResponseBody.create(value.contentType(), value.contentLength(), buffer));
            } finally {
                value.close();
            }
        };
    }
}
