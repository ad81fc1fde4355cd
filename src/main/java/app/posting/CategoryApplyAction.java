/*
 * Deferred callback that applies one category to a posting screen. confirmCategory attaches it to
 * the OK button of the prevent-delete alert, so showCategory runs only after the user confirms.
 */
package app.posting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.model.api.Category;

public final class CategoryApplyAction extends Lambda implements Function0<Unit> {
    public final PostingActivity activity;
    public final Category category;

    public CategoryApplyAction(PostingActivity activity, Category category) {
        super(0);
        this.activity = activity;
        this.category = category;
    }

    @Override
    public Unit invoke() {
        activity.showCategory(category);
        return Unit.INSTANCE;
    }
}
