/*
 * A frame layout that inflates its own frame layout on construction and redirects later children
 * into an inner content container. This lets content be added as if to a plain FrameLayout.
 * Children whose ids are in rootFrameIds stay direct children, and everything else goes into the
 * cached content view.
 */
package app.layout.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

import l0.l.c_2;
import l0.o.c.g;

import live.arca.android.R;

public final class ActivityFrameLayout extends FrameLayout {
    /**
     * Ids of the frame's own views; only children carrying one of these ids are added directly to
     * this layout.
     */
    public static final ArrayList<Integer> rootFrameIds = c_2.a(new Integer[]{R.id.rootActivityFrame, R.id.layoutActivityFrame});
    /**
     * Created lazily on first lookup; it maps a view id to the view found for it.
     */
    public HashMap viewCache;

    public ActivityFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // When bit 4 of defaultsMask is set the style attribute falls back to 0; the attribute set
        // is passed on.
        super(context, attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        g.e(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_activity_frame, this);
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but because it reads as a miss, an absent id is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    // The frame's own views are added here; every other child goes into the content container.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Null children, and non-root children added while the content container cannot be found,
        // are dropped without error.
        Integer id = child != null ? child.getId() : null;
        if (id == null || !rootFrameIds.contains((int) id)) {
            if (((FrameLayout) findCachedView(ViewIds.layoutActivityContent)) == null || child == null) {
                return;
            }
            ((FrameLayout) findCachedView(ViewIds.layoutActivityContent)).addView(child, index, params);
            return;
        }
        super.addView(child, index, params);
    }

    /**
     * Requires the content container to be present in the inflated frame.
     */
    public final void setContentView(View view) {
        g.e(view, "view");
        ((FrameLayout) findCachedView(ViewIds.layoutActivityContent)).addView(view);
    }
}
