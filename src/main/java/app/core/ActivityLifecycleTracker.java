/*
 * Reports only pause and resume among the activity lifecycle callbacks. Each of these builds an
 * ActivityLifecyclePayload from an action and the string D1 gives for the activity, then hands it
 * to the shared payloadEvents. currentActivityName holds that string for the most recently resumed
 * activity and is cleared only when that same activity pauses. The other callbacks do nothing
 * beyond passing their arguments to l0.o.c.g.e.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.enums.PlaybackAction;
import live.arca.android.model.data.ActivityLifecyclePayload;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  public static String currentActivityName;
  public static final ActivityLifecycleTracker INSTANCE = null;
  public static final j0.a.y.b<ActivityLifecyclePayload> payloadEvents;

  static {
    j0.a.y.b<ActivityLifecyclePayload> create = new j0.a.y.b<>();
    l0.o.c.g.d(create, "PublishProcessor.create<\u2026tivityLifecyclePayload>()");
    payloadEvents = create;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    l0.o.c.g.e(activity, "activity");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    l0.o.c.g.e(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    l0.o.c.g.e(activity, "activity");
    String activityHash = i0.f.a.e.c0.g.D1(activity);
    // The name is cleared only when the pausing activity is the current one. If B resumes before A
    // pauses, A's pause leaves B's name in place instead of wiping it.
    if (l0.o.c.g.a(currentActivityName, activityHash)) {
      currentActivityName = null;
    }
    ActivityLifecyclePayload activityLifecyclePayload = new ActivityLifecyclePayload(
        PlaybackAction.PAUSE, activityHash);
    l0.o.c.g.e(activityLifecyclePayload, "payload");
    payloadEvents.d(activityLifecyclePayload);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    l0.o.c.g.e(activity, "activity");
    String activityHash = currentActivityName = i0.f.a.e.c0.g.D1(activity);
    ActivityLifecyclePayload activityLifecyclePayload = new ActivityLifecyclePayload(
        PlaybackAction.RESUME, activityHash);
    l0.o.c.g.e(activityLifecyclePayload, "payload");
    payloadEvents.d(activityLifecyclePayload);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    l0.o.c.g.e(activity, "activity");
    l0.o.c.g.e(bundle, "outState");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    l0.o.c.g.e(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    l0.o.c.g.e(activity, "activity");
  }
}
