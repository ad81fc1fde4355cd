// Stands for com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse (Play services SafetyNet):
// a Response whose result (field a) is the AttestationResult.
package i0.f.a.d.j.d;

public class a extends i0.f.a.d.e.m.h<d_2> {
}
