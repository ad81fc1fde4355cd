/*
 * An options dialog over search targets; its loader is a search target presenter built from the
 * dialog's context.
 */
package app.search.target;

import android.content.Context;

import app.options.base.OptionsDialog;
import app.options.base.OptionsLoader;

public final class SearchTargetAdapter extends OptionsDialog<SearchTarget> {
    public SearchTargetAdapter(Context context) {
        super(context);
    }

    @Override
    public OptionsLoader<SearchTarget> createLoader() {
        return new SearchTargetPresenter(getContext());
    }
}
