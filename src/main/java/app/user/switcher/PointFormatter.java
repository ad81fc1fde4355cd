/*
 * Formats an integer through the string resource named switch_user.point and puts the result on a
 * text view. It is a two-argument Kotlin function whose result is always Unit.
 */
package app.user.switcher;

import android.widget.TextView;

import app.article.ContextResourcesKt;

import java.util.Arrays;

import kotlin.Unit;
import l0.o.b.Function2;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

public final class PointFormatter extends Lambda implements Function2<TextView, Integer, Unit> {
	public final ResourceOwner owner;

	@Override
	public Unit invoke(TextView textView, Integer value) {
		int intValue = ((Number)value).intValue();
		Intrinsics.d(textView, "textView");
		// The format string is looked up by name in the owner's context and gets exactly one
		// argument. For example, a value of 120 is boxed and passed as that single argument.
		String format = String.format(ContextResourcesKt.getStringByName(owner.context, "switch_user.point"), Arrays.copyOf(new Object[] { Integer.valueOf(intValue) }, 1));
		Intrinsics.d(format, "java.lang.String.format(format, *args)");
		textView.setText(format);
		return Unit.INSTANCE;
	}

	public PointFormatter(ResourceOwner resourceOwner) {
		super(2);
		owner = resourceOwner;
	}
}
