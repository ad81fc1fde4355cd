/*
 * Binds an icon resource, received as a Number, to an image view and tints it with the color of
 * the held article's role, resolved through the holder item view's context; the role is read on
 * each call, not at construction.
 */
package app.scrap.holder;

import androidx.appcompat.widget.AppCompatImageView;

import app.article.ContextResourcesKt;

import l0.k;
import l0.o.b.p;
import l0.o.c.h;

import live.arca.android.model.api.Article;

public final class RoleColorBinder extends h implements p {
    public final Article article;
    public final ScrapViewHolder holder;

    public RoleColorBinder(ScrapViewHolder scrapViewHolder, Article article) {
        super(2);
        this.holder = scrapViewHolder;
        this.article = article;
    }

    @Override
    public Object invoke(Object viewArg, Object iconArg) {
        AppCompatImageView view = (AppCompatImageView)viewArg;
        view.setImageResource(((Number)iconArg).intValue());
        view.setColorFilter(ContextResourcesKt.getColorCompat(i0.a.c.a.a.x(this.holder.t, "itemView", "itemView.context"), (article.getRole()).colorRes));
        return k.a;
    }
}
