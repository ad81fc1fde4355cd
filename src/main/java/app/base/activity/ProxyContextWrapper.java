package app.base.activity;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The base context every BaseActivity runs on (attachBaseContext): it hands every call on to the
 * context it wraps.
 */
public final class ProxyContextWrapper extends ContextWrapper {
  public ProxyContextWrapper(Context base) {
    // base is the context every call is handed on to.
    super(base);
  }
}
