package shared.kotlin.android.view.ext;

import android.view.View;
import android.widget.TextView;

import app.base.activity.DisposableHost;

import i0.f.a.e.c0.g;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import j0.a.t.c_2;

import kotlin.jvm.functions.Function1;

/** The app's view and Rx helpers under their own names; the code is in i0.f.a.e.c0.g. */
public final class UtilsKt {
  private UtilsKt() {
  }

  /** "title: name", or the title alone without a name. */
  public static String joinTitle(String name, String title) { return name != null ? title + ": " + name : title; }

  public static String getText(TextView view) { return g.l0(view); }

  public static void setVisible(View view, Boolean visible, int hideMode, int mask) { g.n1(view, visible, hideMode, mask); }

  public static void addTo(Disposable disposable, DisposableHost host) { g.h(disposable, host); }

  /**
   * Returns the subscription so callers can pass it to addTo.
   */
  public static c_2 subscribeBy(Single single, Function1 action) { return g.Y0(single, action); }
}
