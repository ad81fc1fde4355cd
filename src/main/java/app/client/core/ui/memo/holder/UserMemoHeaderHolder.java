package app.client.core.ui.memo.holder;

import android.view.View;

import app.ui.disposable.adapter.DisposableViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Section header row of the memo list (the user type); the adapter sets its text on bind.
 */
public final class UserMemoHeaderHolder extends DisposableViewHolder
{
    public UserMemoHeaderHolder(View view, DefaultConstructorMarker marker)
    {
        // Holds the view only; the header text comes from the adapter's bind.
        super(view);
    }
}
