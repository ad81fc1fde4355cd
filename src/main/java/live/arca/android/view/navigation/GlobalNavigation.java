/*
 * Builds a top navigation bar with a title text or custom title view, optional back and close
 * buttons, and a row of action buttons created on demand. Builder methods return this, so a screen
 * can chain them. Back, close and action clicks go to the BaseActivity in the activity field, and
 * while that field is null those clicks do nothing. Each added action is recorded in actionViews,
 * so its state can later be changed by its Icon type.
 */
package live.arca.android.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.ui.id.ViewIds;
import app.base.activity.BaseActivity;
import app.enums.Icon;
import app.enums.Visibility;
import app.navigation.NavigationPrimaryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.arca.android.R;

public final class GlobalNavigation extends FrameLayout {
    /**
     * Assigned from outside. Click handlers read it when the click happens, so setting it after
     * the bar is built still works.
     */
    public BaseActivity activity;

    /**
     * Holds every added action in the order added, including several with the same type.
     */
    public List<GlobalNavigationActionView> actionViews;

    public GlobalNavigation(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        LayoutInflater.from(context).inflate(R.layout.view_global_navigation, this, true);
    
        final FrameLayout layoutNavigationTitleContainer = (FrameLayout) findViewCached(ViewIds.layoutNavigationTitleContainer);
        layoutNavigationTitleContainer.setOnClickListener(new NavigationPrimaryListener(this));
        
        this.actionViews = new ArrayList<>();
    }

    public final GlobalNavigation showBackButton() {
        final GlobalNavigationActionView buttonSelf = (GlobalNavigationActionView) findViewCached(ViewIds.buttonNavigationBack);

        i0.f.a.e.c0.g.n1(buttonSelf, Boolean.TRUE, 0, 2);
        // Each call installs a new listener that replaces the previous one.
        buttonSelf.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                ComponentActivity activity = GlobalNavigation.this.activity;
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        return this;
    }

    public final GlobalNavigation showCloseButton() {
        final GlobalNavigationActionView buttonSelf = (GlobalNavigationActionView) findViewCached(ViewIds.buttonNavigationClose);
        
        i0.f.a.e.c0.g.n1(buttonSelf, Boolean.TRUE, 0, 2);
        buttonSelf.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                ComponentActivity activity = GlobalNavigation.this.activity;
                // The close button triggers the same back press as the back button; the two differ
                // only in which view they make visible.
                if (activity != null) {
                    activity.onBackPressed();
                }
                
            }
        });
        return this;
    }
    
    public final GlobalNavigation addAction(Icon actionType) {
        // VISIBLE is the only state that GlobalNavigationActionView enables, so the new action
        // starts clickable.
        addActionWithState(actionType, app.enums.Visibility.VISIBLE);
        return this;
    }
    
    public final GlobalNavigation addActionWithState(final Icon actionType, app.enums.Visibility actionState) {
        Context context = this.getContext();
        // Mask 6 sets both default bits: 6 & 2 is 2, so attrs is dropped, and 6 & 4 is 4, so
        // defStyleAttr becomes 0. No XML icon attribute is read, and the type comes from
        // setActionType below.
        GlobalNavigationActionView action = new GlobalNavigationActionView(context, null, 0, 6);
        
        action.setActionType(actionType);
        action.setActionState(actionState);
        // The type captured here is what reaches onActionType; a later setActionType on the view
        // does not change what is reported.
        action.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                BaseActivity activity = GlobalNavigation.this.activity;
                if (activity != null) {
                    activity.onActionType(actionType);
                }
                
            }
        });
        // Nothing is ever removed, so the list only grows and duplicate types are allowed.
        actionViews.add(action);
        LinearLayout layoutNavigationActions = (LinearLayout) findViewCached(ViewIds.layoutNavigationActions);
        layoutNavigationActions.addView((View)action);
        return this;
    }

    public final void setActionStateByType(final Icon actionType, final app.enums.Visibility actionState) {
        // Matches are collected first and updated in a second pass. Every view with the type is
        // changed, and an unmatched type changes nothing.
        ArrayList<GlobalNavigationActionView> matchingViews = new ArrayList<>();
        for (GlobalNavigationActionView view : this.actionViews) {
            if (actionType == view.getActionType()) {
                matchingViews.add(view);
            }
        }
        for (GlobalNavigationActionView view : matchingViews) {
            view.setActionState(actionState);
        }
    }

    /** setActionStateByType under the name the web view screen calls. */
    public final void setActionVisibility(final Icon actionType, final app.enums.Visibility actionState) {
        setActionStateByType(actionType, actionState);
    }

    public final GlobalNavigation setCustomTitle(View view) {
        // A null view leaves the current title unchanged. A non-null view hides the text title and
        // replaces any earlier custom view.
        if (view != null) {
            final TextView textNavigationTitle = (TextView) findViewCached(ViewIds.textNavigationTitle);
            textNavigationTitle.setVisibility(View.GONE);

            FrameLayout layoutNavigationCustomTitle = (FrameLayout) findViewCached(ViewIds.layoutNavigationCustomTitle);
            layoutNavigationCustomTitle.setVisibility(View.VISIBLE);
            layoutNavigationCustomTitle.removeAllViews();
            layoutNavigationCustomTitle.addView(view);

        }

        return this;
    }

    /**
     * Only sets the text. After setCustomTitle the text view stays GONE, so a later title set here
     * is not seen.
     */
    public final GlobalNavigation setTitle(String title) {
        TextView textNavigationTitle = (TextView) findViewCached(ViewIds.textNavigationTitle);
        textNavigationTitle.setText(title);

        return this;
    }

    public final void setBackColor(int color) {
        LinearLayout layoutNavigationRoot = (LinearLayout) findViewCached(ViewIds.layoutNavigationRoot);
        layoutNavigationRoot.setBackgroundColor(color);
    }

    public final void setMenuColor(int color) {
        GlobalNavigationActionView buttonNavigationMenu = (GlobalNavigationActionView) findViewCached(ViewIds.buttonNavigationMenu);
        // Tints the menu button's icon through the image view inside it.
        buttonNavigationMenu.setColorFilter(color);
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
