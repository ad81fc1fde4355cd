package live.arca.android;

import android.content.Context;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs every test in one process and never stops a test's screens, so the process
 * lifecycle would stay started from one test to the next (and keep every earlier application's
 * observers). Each application starts here with a lifecycle of its own, as in a new process.
 * Configured for all tests in robolectric.properties.
 */
@Implements(ProcessLifecycleOwner.class)
public class ShadowProcessLifecycleOwner {
  @Implementation
  protected static void init(Context context) throws ReflectiveOperationException {
    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
    set(owner, "mStartedCounter", 0);
    set(owner, "mResumedCounter", 0);
    set(owner, "mPauseSent", true);
    set(owner, "mStopSent", true);
    set(owner, "mRegistry", new LifecycleRegistry(owner));
    // attach is not public, so it is called through reflection.
    Method attach = ProcessLifecycleOwner.class.getDeclaredMethod("attach", Context.class);
    attach.setAccessible(true);
    attach.invoke(owner, context);
  }

  /**
   * These are androidx's private field names. If one is renamed, this throws NoSuchFieldException.
   */
  private static void set(ProcessLifecycleOwner owner, String name, Object value) throws ReflectiveOperationException {
    Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
    field.setAccessible(true);
    field.set(owner, value);
  }
}
