/*
 * A one-argument callback that writes a memo's text into the content TextView of a
 * QuaviVioViewHolder's row, and returns Unit.
 */
package app.memo.holder;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.R;
import live.arca.android.model.database.QuaviVio;

public final class QuaviVioTextBinder extends Lambda implements Function1<QuaviVio, Unit>
{
    public final QuaviVioViewHolder holder;

    public QuaviVioTextBinder(QuaviVioViewHolder quaviVioViewHolder)
    {
        super(1);

        this.holder = quaviVioViewHolder;
    }

    @Override
    public Unit invoke(QuaviVio memo)
    {
        String memoText;

        View itemView = holder.itemView;
        Intrinsics.d(itemView, "itemView");

        // The TextView is looked up on the holder's item view on every call instead of being
        // cached.
        TextView textQuaviVioContent = (TextView) itemView.findViewById(R.id.textQuaviVioContent);
        Intrinsics.d(textQuaviVioContent, "itemView.textQuaviVioContent");

        // A null memo produces null text, which clears the view instead of leaving the previous
        // memo's text shown.
        if (memo != null)
            memoText = memo.getMemoText();
        else
            memoText = null;

        textQuaviVioContent.setText(memoText);

        return Unit.INSTANCE;
    }
}
