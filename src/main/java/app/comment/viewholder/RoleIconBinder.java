/*
 * Sets a role icon on an image view and tints it with the color resource of the bound article's
 * role.
 */
package app.comment.viewholder;

import androidx.appcompat.widget.AppCompatImageView;

import app.article.ContextResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

import live.arca.android.model.api.Article;

public final class RoleIconBinder extends Lambda implements Function2 {
    public final PostHeaderViewHolder holder;
    public final Article article;

    @Override
    public Object invoke(Object o1, Object o2) {
        AppCompatImageView imageView = (AppCompatImageView) o1;
        // The second argument is a drawable resource id; the tint is the role's textColor resource
        // resolved against the holder's context, using the article captured at construction.
        imageView.setImageResource(((Number) o2).intValue());
        imageView.setColorFilter(ContextResourcesKt.colorCompat(holder.itemView.getContext(), article.getRole().textColor));
        return Unit.INSTANCE;
    }

    public RoleIconBinder(PostHeaderViewHolder holder, Article article) {
        super(2);
        this.holder = holder;
        this.article = article;
    }
}
