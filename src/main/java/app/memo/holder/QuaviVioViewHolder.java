/*
 * Row holder for one memo. It keeps the memo bound to the row and the QuaviVioActions listener,
 * wires the edit and delete buttons to MemoClickListener instances, and clears its content when it
 * is recycled.
 */
package app.memo.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.memo.action.QuaviVioActions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import l0.o.c.Intrinsics;

import live.arca.android.R;
import live.arca.android.model.database.QuaviVio;

import unnamed.MemoClickListener;

public final class QuaviVioViewHolder extends DisposableViewHolder
{
    public final QuaviVioActions listener;

    /**
     * Null after construction and again after onRecycled.
     */
    public QuaviVio memo;

    public QuaviVioViewHolder(View view, QuaviVioActions quaviVioActions, DefaultConstructorMarker marker)
    {
        super(view);

        // The edit button's listener is created with 0 and the delete button's with 1, and each is
        // given this holder.
        this.listener = quaviVioActions;

        ((AppCompatImageView) view.findViewById(R.id.buttonQuaviVioEdit)).setOnClickListener(
                new MemoClickListener(0, this));

        ((AppCompatImageView) view.findViewById(R.id.buttonQuaviVioDelete)).setOnClickListener(
                new MemoClickListener(1, this));
    }

    @Override
    public void onRecycled()
    {
        // Both the memo reference and the displayed text are cleared, so a reused holder shows
        // nothing until it is bound again.
        this.memo = null;

        View itemView = this.itemView;
        Intrinsics.d(itemView, "itemView");

        TextView textQuaviVioContent = (TextView) itemView.findViewById(R.id.textQuaviVioContent);
        Intrinsics.d(textQuaviVioContent, "itemView.textQuaviVioContent");
        textQuaviVioContent.setText(null);
    }
}
