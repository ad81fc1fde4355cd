/*
 * Binds a Category2 mark to an image view: the icon comes from the mark's iconRes, and the tint
 * comes from its colorRes, resolved as a color through the context of the holder's item view.
 */
package app.scrap.holder;

import androidx.appcompat.widget.AppCompatImageView;

import app.enums.Category2;
import app.article.ContextResourcesKt;

import l0.k;
import l0.o.b.p;
import l0.o.c.g;
import l0.o.c.h;

public final class MarkImageBinder extends h implements p {
    public final ScrapViewHolder holder;

    public MarkImageBinder(ScrapViewHolder scrapViewHolder) {
        super(2);
        this.holder = scrapViewHolder;
    }

    @Override
    public Object invoke(Object viewArg, Object markArg) {
        AppCompatImageView view = (AppCompatImageView)viewArg;
        Category2 mark = (Category2)markArg;
        g.e(mark, "mark");
        view.setImageResource(mark.iconRes);
        view.setColorFilter(ContextResourcesKt.getColorCompat(i0.a.c.a.a.x(this.holder.t, "itemView", "itemView.context"), mark.colorRes));
        return k.a;
    }
}
