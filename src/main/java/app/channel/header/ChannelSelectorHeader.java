package app.channel.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.id.ViewIds;

import java.util.HashMap;

import l0.o.c.g;

import live.arca.android.R;

public final class ChannelSelectorHeader extends FrameLayout {
    /**
     * Lazily created cache of looked-up child views, keyed by view id, so findViewById runs once
     * per id.
     */
    public HashMap viewCache;

    // Default-arguments constructor: bit 4 of the mask selects the default style.
    public ChannelSelectorHeader(Context context, AttributeSet attrs, int defStyle, int defaultsMask) {
        // When bit 4 is set, the given style is ignored and 0 is used; the attributes are
        // passed on.
        super(context, attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_channel_selector_header, this);
    }

    public final void setTitle(String title) {
        int titleId = ViewIds.textChannelSelectorTitle;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The first call for an id looks the view up in the tree and caches it, including a null
        // result.
        View view = (View) viewCache.get(titleId);
        if (view == null) {
            view = findViewById(titleId);
            viewCache.put(titleId, view);
        }
        TextView textChannelSelectorTitle = (TextView) view;
        g.d(textChannelSelectorTitle, "textChannelSelectorTitle");
        textChannelSelectorTitle.setText(title);
    }
}
