/*
 * Bottom dialog whose options are the bookmarked channels, each with a String value. Each
 * createLoader call returns a new BookmarkOptionsLoader built from the dialog's context.
 */
package app.bookmark.options;

import android.content.Context;

import app.options.base.OptionsDialog;
import app.options.base.OptionsLoader;

import l0.o.c.g;

public final class BookmarkOptionsDialog extends OptionsDialog<String> {
    public BookmarkOptionsDialog(final Context context) {
        super(context);

        g.e(context, "context");
    }

    @Override
    public OptionsLoader<String> createLoader() {
        Context context = getContext();
        g.d(context, "context");

        return new BookmarkOptionsLoader(context);
    }
}
