/*
 * Test on ActivityLifecyclePayload values: the result is l0.o.c.g.a applied to the payload's hash
 * and the hash given at construction.
 */
package app.core;

import live.arca.android.model.data.ActivityLifecyclePayload;

public final class PayloadHashFilter<T> implements j0.a.v.g<ActivityLifecyclePayload> {
  public final String hash;

  @Override
  public boolean test(ActivityLifecyclePayload newPayload) {
    l0.o.c.g.e(newPayload, "newPayload");
    return l0.o.c.g.a(newPayload.getHash(), this.hash);
  }

  public PayloadHashFilter(String str) {
    this.hash = str;
  }
}
