// Stands for com.google.android.gms.safetynet.SafetyNet and SafetyNetClient (Play services SafetyNet; not on
// Maven Central, and the service itself is shut down): a plain stand-in. getClient is a; the client's
// verifyWithRecaptcha (b) completes at once with a fresh random token, so the app's challenge chain runs.
package i0.f.a.d.j;

import android.content.Context;
import android.util.Base64;

import i0.f.a.d.j.d.b;
import i0.f.a.d.m.i;

import java.security.SecureRandom;

public final class c_2 {
    private c_2() {
    }

    public static Client a(Context context) {
        return new Client(context);
    }

    /** SafetyNetClient. */
    public static final class Client extends i0.f.a.d.e.m.c_2 {
        Client(Context context) {
            super(context);
        }

        /** verifyWithRecaptcha(siteKey). */
        public i0.f.a.d.m.h<b> b(String siteKey) {
            i<b> source = new i<>();
            if (siteKey == null || siteKey.isEmpty()) {
                source.setException(new IllegalArgumentException("siteKey is empty"));
                return source.a;
            }
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            b response = new b();
            response.a = new i0.f.a.d.j.d.c_2(Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
            source.setResult(response);
            return source.a;
        }
    }
}
