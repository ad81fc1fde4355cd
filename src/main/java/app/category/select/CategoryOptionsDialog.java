/*
 * Bottom dialog listing the categories of one channel, identified by the slug given at
 * construction. Each createLoader call builds a new CategoryOptionsLoader from the dialog's
 * context and that slug.
 */
package app.category.select;

import android.content.Context;

import app.options.base.OptionsDialog;
import app.options.base.OptionsLoader;

import l0.o.c.g;

import live.arca.android.model.api.Category;

public final class CategoryOptionsDialog extends OptionsDialog<Category> {
    public final String categorySlug;

    public CategoryOptionsDialog(final Context context, final String slug) {
        super(context);

        g.e(context, "context");
        g.e(slug, "slug");

        categorySlug = slug;
    }

    @Override
    public OptionsLoader<Category> createLoader() {
        Context context = getContext();
        g.d(context, "context");
        String slug = categorySlug;

        return new CategoryOptionsLoader(context, slug);
    }
}
