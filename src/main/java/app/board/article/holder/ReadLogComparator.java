/*
 * Equality test for two read-log rows that looks only at readAt; ArticleViewHolder passes it along
 * with its read-log stream.
 */
package app.board.article.holder;

import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

import live.arca.android.model.database.PostReadLog;

public final class ReadLogComparator extends Lambda implements Function2<PostReadLog, PostReadLog, Boolean> {
    public static final ReadLogComparator INSTANCE = new ReadLogComparator();

    public ReadLogComparator() {
        super(2);
    }

    @Override
    public Boolean invoke(final PostReadLog t1, final PostReadLog t2) {
        // Both arguments are dereferenced, so neither may be null.
        return t1.getReadAt() == t2.getReadAt();
    }
}
