/*
 * Wraps content in a frame that switches between a progress spinner for LOADING, an error layout
 * with a retry button for ERROR, and the content itself for IDLE. A child whose id is one of the
 * container's own stays in this frame, and every other child is moved into the inner content
 * layout. This lets the frame's own inflated layout sit directly here while caller content ends up
 * inside the content pane. Retry taps go to a listener object that is handed this view, and
 * setOnRefreshClickListener only stores the callback.
 */
package live.arca.android.view.loadercontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.id.ViewIds;
import app.enums.LoadState;
import app.loader.LoaderRetryListener;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import live.arca.android.R;

public final class LoaderContainerLayout extends FrameLayout {
    // Views that belong to the container itself; all others go into the content layout.
    public final ArrayList<Integer> contentViewIds;
    public LoadState loadState;

    public Function0<?> refreshClickListener;

    public HashMap viewCache;
    
    public LoaderContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        // Built before inflating, because inflating into this frame calls the overridden addView,
        // which reads this list.
        contentViewIds = CollectionsKt.arrayListOf(
                R.id.rootLoaderContainer,
                R.id.progressLoaderContainerDefault,
                R.id.layoutLoaderContainerDefaultError,
                R.id.layoutLoaderContainerContent
        );
        // Starts as IDLE, but no pane is shown or hidden until setLoadState runs, so until then
        // the inflated layout's own visibilities apply.
        loadState = LoadState.IDLE;
        
        LayoutInflater.from(context).inflate(R.layout.layout_loader_container, this, true);
        
        final Button buttonLoaderContainerRefresh = (Button) findViewCached(ViewIds.buttonLoaderContainerRefresh);
        buttonLoaderContainerRefresh.setOnClickListener(new LoaderRetryListener(this));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child with no id has getId() of View.NO_ID (-1), which is not in the list, so it is
        // moved into the content layout. A null child matches nothing and is dropped in the else
        // branch.
        if (CollectionsKt.contains(this.contentViewIds, child != null ? child.getId() : null)) {
            super.addView(child, index, params);
        } else {
            final FrameLayout layoutLoaderContainerContent = (FrameLayout) findViewCached(ViewIds.layoutLoaderContainerContent);
    
            // If the content layout cannot be found, the child is not added anywhere.
            if (layoutLoaderContainerContent != null) {
                if (child != null) {
                    // Index and params are passed unchanged, so the index counts positions inside
                    // the content layout, not inside this frame.
                    layoutLoaderContainerContent.addView(child, index, params);
                }
            }
        }
    }

    public final LoadState getLoadState() {
        return this.loadState;
    }

    public final void setLoadState(final LoadState value) {
        // Stored before the panes change, so getLoadState reports the new state even while the
        // views update.
        loadState = value;
        
        final CircularProgressView progressLoaderContainerDefault = (CircularProgressView) findViewCached(ViewIds.progressLoaderContainerDefault);
        // Each pane gets true only for its own state; a state other than LOADING, ERROR or IDLE
        // gives false to all three.
        i0.f.a.e.c0.g.n1(progressLoaderContainerDefault, value == LoadState.LOADING, 0, 2);
    
        final LinearLayout layoutLoaderContainerDefaultError = (LinearLayout) findViewCached(ViewIds.layoutLoaderContainerDefaultError);
        i0.f.a.e.c0.g.n1(layoutLoaderContainerDefaultError, value == LoadState.ERROR, 0, 2);
    
        final FrameLayout layoutLoaderContainerContent = (FrameLayout) findViewCached(ViewIds.layoutLoaderContainerContent);
        i0.f.a.e.c0.g.n1(layoutLoaderContainerContent, value == LoadState.IDLE, 0, 2);
    }

    public final Function0<?> getOnRefreshClickListener() {
        return this.refreshClickListener;
    }

    public final void setOnRefreshClickListener(Function0<?> listener) {
        this.refreshClickListener = listener;
    }

    public View findViewCached(int viewId) {
        // A stored null reads back as absent, so a missing id is searched again on each call.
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
