// Stands for androidx.lifecycle.LifecycleObserver (R8 name h0.o.i).
package h0.o;

import androidx.lifecycle.LifecycleObserver;

public interface i extends LifecycleObserver {
}
