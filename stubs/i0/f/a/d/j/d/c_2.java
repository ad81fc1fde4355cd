// Stands for com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResult (Play services SafetyNet;
// not on Maven Central): getTokenResult is v.
package i0.f.a.d.j.d;

public final class c_2 {
    private final String tokenResult;

    public c_2(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String v() {
        return tokenResult;
    }
}
