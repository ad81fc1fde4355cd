// Stands for okhttp3.internal.http.HttpHeaders (R8 name o0.m0.h.e).
package o0.m0.h;

import o0.h0_2;

import okhttp3.internal.http.HttpHeaders;

public final class e {
    private e() {
    }

    /** hasBody(response) */
    public static boolean b(h0_2 response) {
        return HttpHeaders.hasBody(response.real);
    }
}
