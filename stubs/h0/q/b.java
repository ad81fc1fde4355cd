// Stands for androidx.multidex.MultiDexApplication (R8 name h0.q.b).
package h0.q;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.multidex.MultiDexApplication;

public class b extends MultiDexApplication {
  @Override
  public void onCreate() {
    super.onCreate();
    // On a device lifecycle-process's manifest provider starts ProcessLifecycleOwner before
    // Application.onCreate; the app's manifest has no such provider, so it is started here once.
    new ProcessLifecycleOwnerInitializer().attachInfo(this, null);
  }
}
