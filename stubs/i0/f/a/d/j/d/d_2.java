// Stands for com.google.android.gms.safetynet.SafetyNetApi.AttestationResult (Play services SafetyNet; not
// on Maven Central): getJwsResult is U0.
package i0.f.a.d.j.d;

public final class d_2 {
    private final String jwsResult;

    public d_2(String jwsResult) {
        this.jwsResult = jwsResult;
    }

    public String U0() {
        return jwsResult;
    }
}
