/*
 * A footer row holder with no bound data; the marker argument is ignored and only the view reaches
 * DisposableViewHolder.
 */
package app.memo.holder;

import android.view.View;

import app.ui.disposable.adapter.DisposableViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuaviVioFooterHolder extends DisposableViewHolder
{
    public QuaviVioFooterHolder(View view, DefaultConstructorMarker marker)
    {
        super(view);
    }
}
