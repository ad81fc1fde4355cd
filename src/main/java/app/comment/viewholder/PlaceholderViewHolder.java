/*
 * Wraps an item view with no binding, listeners or state of its own beyond what
 * DisposableViewHolder gives.
 */
package app.comment.viewholder;

import android.view.View;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.user.view.base.ViewMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaceholderViewHolder extends DisposableViewHolder {
    public PlaceholderViewHolder(View itemView, ViewMarker modelView, DefaultConstructorMarker limit) {
        super(itemView);
    }
}
