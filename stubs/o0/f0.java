// Stands for okhttp3.Request (R8 name o0.f0): a view over the real request; f0.a stands for Request.Builder.
package o0;

import okhttp3.Request;

public final class f0 {
    public final Request real;
    /** url */
    public final y a_5;
    /** method */
    public final String b;
    /** headers */
    public final x c;
    /** body, or null */
    public final g0_2 d;

    public f0(Request real) {
        this.real = real;
        this.a_5 = new y(real.url());
        this.b = real.method();
        this.c = new x(real.headers());
        this.d = real.body() == null ? null : new g0_2(real.body());
    }

    public static final class a {
        public final Request.Builder builder;

        public a(f0 request) {
            this.builder = request.real.newBuilder();
        }

        /** header(name, value): replaces any header of that name */
        public a b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** build() */
        public f0 a() {
            return new f0(builder.build());
        }
    }
}
