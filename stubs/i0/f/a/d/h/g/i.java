// Stands for the SafetyNet attestation API implementation (com.google.android.gms.internal.safetynet, Play
// services SafetyNet; not on Maven Central, and the service is shut down): a plain stand-in. attest is a: its
// pending result completes at once with an unsigned JWS ("alg":"none") whose payload carries the nonce, the
// time and the package name, like the real one but with no integrity verdict.
package i0.f.a.d.h.g;

import android.content.Context;
import android.util.Base64;

import i0.f.a.d.e.m.Status;
import i0.f.a.d.e.m.e;
import i0.f.a.d.j.d.d_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class i {
    private i() {
    }

    public static e<d_2> a(Context client, byte[] nonce, String apiKey) {
        e<d_2> pending = new e<>();
        if (nonce == null || nonce.length < 16) {
            pending.setResult(new Status(10, "nonce must be at least 16 bytes"), null);
            return pending;
        }
        try {
            JSONObject header = new JSONObject().put("alg", "none");
            JSONObject payload = new JSONObject()
                    .put("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP))
                    .put("timestampMs", System.currentTimeMillis())
                    .put("apkPackageName", client.getPackageName());
            pending.setResult(Status.SUCCESS, new d_2(encode(header) + "." + encode(payload) + "."));
        } catch (JSONException e) {
            pending.setResult(new Status(8, e.getMessage()), null);
        }
        return pending;
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
