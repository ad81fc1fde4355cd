/*
 * Two-argument callback that writes a count into the selection-count TextView of its holder's item
 * view; its first argument is not used.
 */
package app.ui.album;

import android.view.View;
import android.widget.TextView;

import app.ui.id.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

import live.arca.android.view.borderlayout.BorderLayout;

public final class AlbumSelectionCountBinder
  extends Lambda
  implements Function2 {
  public final AlbumItemViewHolder holder;

  @Override
  public Object invoke(final Object borderLayout, final Object count) {
    // The count arrives boxed as a Number; for 3 the text becomes "3".
    int intValue = ((Number)count).intValue();
    View localView = this.holder.itemView;
    ((TextView)localView.findViewById(ViewIds.textAlbumItemSelectionCount)).setText(String.valueOf(intValue));
    return Unit.INSTANCE;
  }

  public AlbumSelectionCountBinder(AlbumItemViewHolder holder) {
    super(2);
    this.holder = holder;
  }
}
