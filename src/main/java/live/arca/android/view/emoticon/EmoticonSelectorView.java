/*
 * Hosts an emoticon picker: a horizontal list of emoticon sets above a pager with one page per
 * set, and the two are kept in step. The constructor builds both adapters with this view as their
 * callback. Wiring the list, pager, loader container and presenter waits until onAttachedToWindow,
 * which ends by calling reload(). The presenter reports load state and page selection back through
 * the listener methods here, and emoticon taps are passed to an optional outside listener. On
 * detach the set list loses its adapter and the presenter is run as an Action.
 */
package live.arca.android.view.emoticon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import h0.s.e.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.id.ViewIds;
import app.ui.base.action.Action;
import app.enums.LoadState;
import app.article.IntentLauncher;
import app.emoticon.presenter.EmoticonPresenter;
import app.emoticon.adapter.EmoticonSetAdapter;
import app.emoticon.adapter.EmoticonSetPagerAdapter;
import app.emoticon.callbacks.EmoticonSelectorListener;
import app.emoticon.callbacks.PageListener;
import app.emoticon.listeners.EmoticonClickListener;
import app.emoticon.listeners.EmoticonSetClickListener;
import app.emoticon.listeners.TouchCallback;

import java.net.URLEncoder;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import live.arca.android.R;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.model.api.Emoticon;
import live.arca.android.model.api.EmoticonSet;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;

public final class EmoticonSelectorView extends FrameLayout implements PageListener, EmoticonSetClickListener, EmoticonClickListener, TouchCallback {
    public final EmoticonSetAdapter setsAdapter;
    public final EmoticonSetPagerAdapter pagerAdapter;
    /**
     * Null until a caller sets it; until then onEmoticonClick drops taps without error.
     */
    public EmoticonClickListener onEmoticonClickListener;

    /**
     * Stays null before the first attach and in the layout editor, so reload() and the detach
     * cleanup both check for null.
     */
    public EmoticonSelectorListener presenter;
    
    public EmoticonSelectorView(final Context context, final AttributeSet attrs, final int defStyle, final int mask) {
        // Bits of mask select defaults: 2 drops attrs, 4 resets defStyle to 0.
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
        
        LayoutInflater.from(context).inflate(R.layout.view_emoticon_selector, this, true);
        
        // Both adapters exist before attachment, so the presenter built later receives the same
        // instances that the list and pager display.
        setsAdapter = new EmoticonSetAdapter(this);
        pagerAdapter = new EmoticonSetPagerAdapter(this, this);
    }
    
    public EmoticonSelectorView(final Context context, final AttributeSet attrs) {
        // With mask 4, (4 & 2) is 0, so attrs is kept and XML attributes still apply. (4 & 4) is
        // 4, so defStyle becomes 0, and the 0 passed here is never used.
        this(context, attrs, 0, 4);
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // In the layout editor none of this runs: no presenter is created and nothing loads, so
        // only the inflated layout shows.
        if (!isInEditMode()) {
            final RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerEmoticonSelectorSets);
            // The sets form a single sideways row, while the pager below swipes between their
            // pages.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(setsAdapter);

            final ViewPager2 pager = (ViewPager2) findViewCached(ViewIds.viewPagerEmoticonSelector);
            pager.setAdapter(pagerAdapter);
            // Swiping the pager passes the new position to the set list. The opposite direction,
            // from a set tap to the pager, goes through selectPage.
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(final int position) {
                    final RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerEmoticonSelectorSets);
                    recyclerView.k0(position);
                }
            });
            
            final LoaderContainerLayout loaderContainer = (LoaderContainerLayout) findViewCached(ViewIds.loaderEmoticonSelectorSets);
            // The loader's retry action reruns the presenter's refresh through reload().
            loaderContainer.setOnRefreshClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    reload();
                    
                    return Unit.INSTANCE;
                }
            });
            
            // Created after the adapters and listeners are wired, so the reload() at the end of
            // this method finds them in place. Each attach replaces this field with a new
            // presenter bound to the same two adapters.
            presenter = new EmoticonPresenter(
                    this,
                    setsAdapter,
                    pagerAdapter
            );

            final AppCompatImageView buttonEmoticonSelectorStore = (AppCompatImageView) findViewCached(ViewIds.buttonEmoticonSelectorStore);
            buttonEmoticonSelectorStore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    try {
                        final Context context = getContext();
                        // The web view screen is only launched from an Activity context; with any
                        // other context the tap does nothing.
                        final Activity activity = context instanceof Activity ? (Activity) context : null;
                        
                        if (activity != null) {
                            final IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
                            final String path = i0.f.a.e.c0.g.R0(null, "/app-webview/e/");
                            // The path is URL-encoded as UTF-8, so its slashes and other reserved
                            // characters become escapes inside the query value.
                            launcher.putExtra("url", "https://portal.example/sso?goto=" + URLEncoder.encode(path, "utf-8"));
                            launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
                            launcher.startActivity();
                        }
                    } catch (Throwable thrown) {
                        // Any failure propagates from onClick unwrapped, including the checked
                        // UnsupportedEncodingException that URLEncoder.encode declares.
                        throw rethrowUnchecked(thrown);
                    }
                }

                // Rethrows the original exception unchanged without declaring it.
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            
            reload();
        }
    }

    @Override
    public void onTouchDown() {
        // TouchCallback hook; this view is given to the pager adapter in the constructor. Turning
        // off pager swiping while a touch is held keeps a drag inside a page from turning the
        // page.
        ViewPager2 viewPager = (ViewPager2) this.findViewCached(ViewIds.viewPagerEmoticonSelector);
        if (viewPager != null) {
            viewPager.setUserInputEnabled(false);
        }
    }

    @Override
    public void onTouchUp() {
        ViewPager2 viewPager = (ViewPager2) this.findViewCached(ViewIds.viewPagerEmoticonSelector);
        if (viewPager != null) {
            // Turns swiping back on. If a down arrives without a matching up, the pager stays
            // unswipeable.
            viewPager.setUserInputEnabled(true);
        }
    }

    @Override
    public void onEmoticonSetClick(EmoticonSet emoticonSet, int index) {
        // The set argument is not needed, because a set's index is also its page position.
        selectPage(index);
    }
    
    @Override
    public void selectPage(final int page) {
        final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerEmoticonSelectorSets);
        recyclerView.k0(page);
        
        final ViewPager2 pager = (ViewPager2) this.findViewCached(ViewIds.viewPagerEmoticonSelector);
        // setCurrentItem fires onPageSelected when the page changes, which passes the same
        // position to the set list a second time.
        pager.setCurrentItem(page);
    }

    @Override
    public void setLoadState(LoadState loadState) {
        // Scroll the set list back to the start for the first load state.
        if (loadState.ordinal() == 0) {
            final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerEmoticonSelectorSets);
            recyclerView.k0(0);
        }

        final LoaderContainerLayout loaderContainer = (LoaderContainerLayout) this.findViewCached(ViewIds.loaderEmoticonSelectorSets);
        // The loader container then switches its progress, error and content panes to match the
        // new state.
        loaderContainer.setLoadState(loadState);
    }

    @Override
    public void onEmoticonClick(int index, Emoticon emoticon) {
        // Read once into a local, so the null check and the call use the same listener.
        final EmoticonClickListener listener = this.onEmoticonClickListener;
        if (listener != null) {
            listener.onEmoticonClick(index, emoticon);
        }
    }

    public final void reload() {
        final EmoticonSelectorListener presenter = this.presenter;
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the set list loses its adapter here. The pager keeps pagerAdapter, and
        // onAttachedToWindow sets both again.
        final RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerEmoticonSelectorSets);
        recyclerView.setAdapter(null);
        // The presenter runs as an Action for cleanup but is not set to null, so a reload() before
        // the next attach still reaches it.
        final Action action = this.presenter;
        if (action != null) {
            action.run();
        }
    }

    public final EmoticonClickListener getOnEmoticonClickListener() {
        return this.onEmoticonClickListener;
    }

    public final void setOnEmoticonClickListener(EmoticonClickListener listener) {
        this.onEmoticonClickListener = listener;
    }
    
    public HashMap viewCache;
    /**
     * Stored nulls read back as absent, so a missing id is searched again on each call.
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
