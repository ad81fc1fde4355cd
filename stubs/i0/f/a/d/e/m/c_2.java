// Stands for com.google.android.gms.common.api.GoogleApi (Play services base; not on Maven Central): a plain
// stand-in. The field g is the API client handle (asGoogleApiClient()); here it is the application context.
package i0.f.a.d.e.m;

import android.content.Context;

public class c_2 {
    public final Context g;

    public c_2(Context context) {
        Context app = context.getApplicationContext();
        this.g = app != null ? app : context;
    }
}
