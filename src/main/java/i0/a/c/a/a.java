package i0.a.c.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's outline class (com.android.tools.r8.GeneratedOutlineSupport): instruction sequences the
 * app's code shared, with the Kotlin null-check messages passed in.
 */
public final class a {
  private a() {
  }

  /** Inflates the layout with the parent's context. */
  public static View G(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String expression) {
    // inflate uses the given root and attachToRoot; parent only supplies the context.
    View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    // This throws, with the expression in its message, if inflate gives null.
    Intrinsics.checkNotNullExpressionValue(view, expression);
    return view;
  }

  /** The view's context. */
  public static Context x(View view, String viewExpression, String contextExpression) {
    Intrinsics.checkNotNullExpressionValue(view, viewExpression);
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, contextExpression);
    return context;
  }

  /** The view's context, passed on as a parameter of that name. */
  public static Context F(View view, String viewExpression, String contextExpression, String parameter) {
    Context context = x(view, viewExpression, contextExpression);
    Intrinsics.checkNotNullParameter(context, parameter);
    return context;
  }

  public static String n(StringBuilder builder, String a, String b, String c) {
    // The three strings are appended in order; for example, r("a") then n(that, "b", "c", "d")
    // gives "abcd".
    return builder.append(a).append(b).append(c).toString();
  }

  public static StringBuilder r(String a) {
    return new StringBuilder().append(a);
  }

  public static StringBuilder w(String a, String b, String c) {
    return new StringBuilder().append(a).append(b).append(c);
  }
}
