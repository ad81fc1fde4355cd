/*
 * Builds one option per search target, in enum declaration order, each labelled with the string
 * found by name from its label key.
 */
package app.search.target;

import android.content.Context;

import app.article.ContextResourcesKt;
import app.options.base.OptionsLoader;
import app.search.model.Item;

import java.util.ArrayList;

public final class SearchTargetPresenter extends OptionsLoader<SearchTarget> {
    public final Context context;

    public SearchTargetPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void load() {
        ArrayList<Item<SearchTarget>> items = new ArrayList<>();
        // All six targets are offered every time; for TITLE, the label comes from the resource
        // named search.target.title.
        for (SearchTarget target : SearchTarget.values()) {
            items.add(new Item<>(ContextResourcesKt.getStringByName(context, target.labelKey), target));
        }
        setOptions(items);
    }
}
