/*
 * One icon button in the navigation bar, inflated from its own layout, with an Icon type and a
 * Visibility state. The icon comes from the XML attribute navigationActionIcon, matched against
 * each Icon's resId, or from setActionType. setActionState controls both whether the button is
 * shown and whether it is enabled. The overridden setOnClickListener puts a wrapper on the inner
 * button that drops clicks while this view is disabled.
 */
package live.arca.android.view.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.StyleableAttrs;
import app.ui.id.ViewIds;
import app.enums.Icon;
import app.enums.Visibility;

import java.util.HashMap;

import live.arca.android.R;

public final class GlobalNavigationActionView extends FrameLayout {
    public Icon actionType;
    public app.enums.Visibility actionState;
    
    public GlobalNavigationActionView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // Bits of mask select defaults: 2 drops attrs, 4 resets defStyleAttr to 0.
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Matches the superclass choice, so the attribute block below is skipped whenever mask bit
        // 2 drops attrs.
        if ((mask & 2) != 0) {
            attrs = null;
        }
        
        // Only the field is set here; setActionState is not called, so visibility and enabled
        // flags keep the view defaults.
        this.actionState = app.enums.Visibility.VISIBLE;
    
        LayoutInflater.from(context).inflate(R.layout.view_global_navigation_action, this);
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.GlobalNavigationActionView, 0, 0);
            
            try {
                // A missing attribute yields 0.
                int actionTypeResId = typedArray.getResourceId(R.styleable.GlobalNavigationActionView_navigationActionIcon, 0);
                Icon[] actionTypeEntries = Icon.values();
                Icon actionType = null;
                
                // The first Icon whose resId equals the attribute wins. With no match, actionType
                // stays null, which includes a missing attribute's 0 unless some Icon has resId 0.
                for (Icon actionTypeEntry : actionTypeEntries) {
                    if (actionTypeEntry.resId == actionTypeResId) {
                        actionType = actionTypeEntry;
                        
                        break;
                        
                    }
                }
                
                this.setActionType(actionType);
            } finally {
                // Recycled in finally, so the TypedArray is released even if setActionType throws.
                typedArray.recycle();
            }
        }
    }
    
    public final Icon getActionType() {
        return this.actionType;
    }
    
    public final void setActionType(Icon value) {
        this.actionType = value;
        AppCompatImageView imageGlobalNavigationAction = (AppCompatImageView)this.findViewCached(ViewIds.imageGlobalNavigationAction);
        // The null check keeps a null type from being dereferenced when resId is read.
        imageGlobalNavigationAction.setImageResource(((Number) i0.f.a.e.c0.g.R0(value != null ? Integer.valueOf(value.resId) : null, 0)).intValue());
    }
    
    public final app.enums.Visibility getActionState() {
        return this.actionState;
    }
    
    public final void setActionState(app.enums.Visibility value) {
        this.actionState = value;
        // Only HIDDEN passes false here; every other state passes true.
        i0.f.a.e.c0.g.n1(this, value != app.enums.Visibility.HIDDEN, 0, 2);
        
        // Only VISIBLE enables the view, so any other state that is not HIDDEN shows the icon but
        // has its clicks blocked by the wrapper below.
        this.setEnabled(value == app.enums.Visibility.VISIBLE);
    }
    
    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        
        // The listener goes on the inner button, and super.setOnClickListener is never called, so
        // this frame itself has no click listener.
        FrameLayout buttonSelf = (FrameLayout)this.findViewCached(ViewIds.buttonGlobalNavigationAction);
        buttonSelf.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // isEnabled is read at click time, so later state changes take effect
                        // without resetting the listener; a null listener is ignored.
                        if (isEnabled() && onClickListener != null) {
                            
                            onClickListener.onClick(it);
                        }
                        
                    }
                }
        );
    }
    
    public final void setColorFilter(int color) {
        final AppCompatImageView imageGlobalNavigationAction = (AppCompatImageView) this.findViewCached(ViewIds.imageGlobalNavigationAction);
        imageGlobalNavigationAction.setColorFilter(color);
    }
    
    public GlobalNavigationActionView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0, so views inflated from XML still read
        // their icon attribute.
        this(context, attrs, 0, 4);
    }
    
    public HashMap viewCache;
    /**
     * A stored null reads back as absent, so a missing id is searched again on each call.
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
