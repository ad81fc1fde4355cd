package app.channel.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.edit.text.QueryListener;
import app.ui.id.ViewIds;

import java.util.HashMap;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.view.edittext.NamuEditText;

/**
 * Title bar for channel selection, inflated from view_select_channel_title into this frame.
 */
public final class SelectChannelTitleView extends FrameLayout {
  /**
   * Lookups cached by id, built on first use by findCachedView.
   */
  public HashMap viewCache;

  // bit 4 of mask means the style attribute was left at its default
  public SelectChannelTitleView(Context context, AttributeSet attributeSet,
      int i, int mask) {
    // The attribute set is passed on, so XML attributes reach both the parent and this
    // view.
    super(context, attributeSet, (mask & 4) != 0 ? 0 : i);
    g.e(context, "context");
    LayoutInflater.from(context).inflate(R.layout.view_select_channel_title, this);
  }

  /**
   * Looks a child up once and reuses it afterwards. A missing id caches null, so a later call
   * searches the hierarchy again.
   */
  public View findCachedView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }

  public final void setListener(QueryListener queryListener) {
    g.e(queryListener, "listener");
    // The cast fails if the cached view is not a NamuEditText.
    NamuEditText namuEditText = (NamuEditText) findCachedView(ViewIds.editSelectChannelTitle);
    namuEditText.setListener(queryListener);
  }
}
