package app.ui.mediaselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;
import app.enums.LoadState;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.HashMap;

import i0.f.a.e.c0.g;

import live.arca.android.R;

public final class MediaSelectorTitleView
  extends FrameLayout {
  public HashMap cachedViews;

  public LoadState loadState;

  public MediaSelectorTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    // The attrs argument is passed to the superclass, and bit 4 of defaultsMask selects a
    // default style attribute of 0 instead of defStyleAttr.
    super(context, attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

    loadState = LoadState.LOADING;

    LayoutInflater.from(context).inflate(R.layout.view_media_selector_title, this);
    // Called after inflation so the progress and icon children exist, and so their visibility
    // matches the initial LOADING state.
    setLoadState(loadState);

  }

  // Looks a child view up once and keeps it by its id.
  public View findCachedViewById(int id) {
    // The map is created on first lookup; a missing id is cached as null and looked up again next
    // time.
    if(cachedViews == null) cachedViews = new HashMap();
    View cachedView = (View)cachedViews.get(Integer.valueOf(id));
    View view = cachedView;
    if(cachedView == null) {
      view = findViewById(id);
      cachedViews.put(id, view);
    }
    return view;
  }

  /**
   * The progress spinner shows only while LOADING and the icon only while IDLE, so any other state
   * hides both.
   */
  public final void setLoadState(final LoadState loadState) {
    this.loadState = loadState;
    g.n1((CircularProgressView)findCachedViewById(ViewIds.progressMediaSelectorTitle), loadState == LoadState.LOADING, 0, 2);
    g.n1((AppCompatImageView)findCachedViewById(ViewIds.iconMediaSelectorTitle), loadState == LoadState.IDLE, 0, 2);
  }

  // Clicks reach the listener only while the title is idle.
  @Override
  public void setOnClickListener(final OnClickListener clickListener) {
    // Wraps the listener so it checks loadState at click time, not at registration time; a null
    // listener still installs the wrapper.
    super.setOnClickListener(new OnClickListener() {
      @Override
      public final void onClick(View view) {
        if(loadState == LoadState.IDLE && clickListener != null) {
          clickListener.onClick(view);
        }
      }
    });
  }

  public final void setTitle(String title) {
    ((TextView)findCachedViewById(ViewIds.textMediaSelectorTitle)).setText(title);
  }
}
