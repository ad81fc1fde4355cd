/*
 * Binds a memo record's text into the post header's memo TextView, treating a missing record and
 * empty text alike.
 */
package app.comment.viewholder;

import android.widget.TextView;

import app.ui.id.ViewIds;

import kotlin.Unit;
import l0.o.c.Lambda;

import live.arca.android.model.api.Article;
import live.arca.android.model.database.QuaviVio;

import unnamed.BulletTextSetter;

public final class MemoBinder extends Lambda implements l0.o.b.l {
    public final PostHeaderViewHolder holder;

    @Override
    public Object a(Object o1) {
        QuaviVio memo = (QuaviVio) o1;
        TextView view = (TextView) holder.itemView.findViewById(ViewIds.textArticleHeaderMemo);
        // A null record, null text and empty text all become null before l1; for example a memo of
        // "" is passed as null, while "note" is passed unchanged, together with
        // BulletTextSetter.SECOND.
        String memoText = memo != null ? memo.getMemoText() : null;
        if (memoText != null && memoText.isEmpty()) {
            memoText = null;
        }
        i0.f.a.e.c0.g.l1(view, memoText, BulletTextSetter.SECOND);
        return Unit.INSTANCE;
    }

    public MemoBinder(PostHeaderViewHolder holder, Article article) {
        super(1);
        this.holder = holder;
    }
}
