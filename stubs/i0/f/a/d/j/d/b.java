// Stands for com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse (Play services SafetyNet):
// a Response whose result (field a) is the RecaptchaTokenResult.
package i0.f.a.d.j.d;

public class b extends i0.f.a.d.e.m.h<c_2> {
}
