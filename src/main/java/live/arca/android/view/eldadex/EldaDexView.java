/*
 * Inflates a push panel into this frame and loads a slide animation whose listener receives this
 * view. It wires a body click and a close click to listener objects that are also handed this
 * view. hide() clears the current pushData and stops any running animation before passing this
 * view to a helper. findViewCached keeps child lookups in a map created on first use, so later
 * lookups of the same id skip the tree search.
 */
package live.arca.android.view.eldadex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;
import app.eldadex.EldaDexAnimationListener;
import app.eldadex.EldaDexClickListener;
import app.eldadex.EldaDexDismissListener;

import java.util.HashMap;

import live.arca.android.R;
import live.arca.android.model.data.EldaDex;

public final class EldaDexView extends FrameLayout {
    public final Animation slideAnimation;
    public EldaDex pushData;

    public EldaDexView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        LayoutInflater.from(context).inflate(R.layout.view_in_app_push, this);
    
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.in_app_push);
        animation.setAnimationListener(new EldaDexAnimationListener(this));
        // Kept as one final public instance, so every user of this view starts the same loaded
        // animation with the same listener attached.
        this.slideAnimation = animation;
        
        FrameLayout buttonEldaDex = (FrameLayout) findViewCached(ViewIds.buttonEldaDex);
        buttonEldaDex.setOnClickListener(new EldaDexClickListener(this, context));
        
        AppCompatImageView buttonEldaDexClose = (AppCompatImageView) findViewCached(ViewIds.buttonEldaDexClose);
        buttonEldaDexClose.setOnClickListener(new EldaDexDismissListener(this));
    }

    public final void hide() {
        // The data is dropped before the view is handed on, so anything that reads pushData after
        // hide() sees null.
        this.pushData = null;
        this.clearAnimation();
        i0.f.a.e.c0.g.n1(this, Boolean.FALSE, 0, 2);
    }
    
    public HashMap viewCache;
    /**
     * findViewById results are stored even when null, but a stored null reads back the same as an
     * absent key, so a missing id is searched again on every call.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        
        View currentView = (View)viewCache.get(viewId);
        if (currentView == null) {
            currentView = findViewById(viewId);
            viewCache.put(viewId, currentView);
        }
        
        return currentView;
    }
}
