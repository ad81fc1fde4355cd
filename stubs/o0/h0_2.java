// Stands for okhttp3.Response (R8 name o0.h0_2): a view over the real response; h0_2.a stands for Response.Builder.
package o0;

import okhttp3.Response;

public final class h0_2 {
    public final Response real;
    /** request */
    public final f0 t;
    /** code */
    public final int v;
    /** message */
    public final String w;
    /** headers */
    public final x y;
    /** body, or null */
    public final j0_2 z;

    public h0_2(Response real) {
        this.real = real;
        this.t = new f0(real.request());
        this.v = real.code();
        this.w = real.message();
        this.y = new x(real.headers());
        this.z = j0_2.wrap(real.body());
    }

    public static final class a {
        public final Response.Builder builder;
        /** body */
        public j0_2 g;

        public a(h0_2 response) {
            this.builder = response.real.newBuilder();
            this.g = response.z;
        }

        /** build() */
        public h0_2 a() {
            return new h0_2(builder.body(g).build());
        }
    }
}
