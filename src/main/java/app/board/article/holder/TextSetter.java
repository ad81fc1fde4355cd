/*
 * Shared two-argument callback that writes a string into a TextView; ArticleViewHolder passes it
 * to fill the network provider label.
 */
package app.board.article.holder;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

public final class TextSetter extends Lambda implements Function2<TextView, String, Unit> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final TextSetter INSTANCE = new TextSetter();

    public TextSetter() {
        super(2);
    }

    @Override
    public Unit invoke(final TextView textView, final String text) {
        textView.setText(text);
        return Unit.INSTANCE;
    }
}
