package app.user.switcher;

import android.content.Context;

/**
 * The screen whose resources a formatter reads its strings from.
 */
public final class ResourceOwner {
	/**
	 * The context is kept as given; the formatter reads its strings through it.
	 */
	public final Context context;

	public ResourceOwner(Context context) {
		this.context = context;
	}
}
