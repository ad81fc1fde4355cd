/*
 * Loads the emoticon sets from the API client and sends the result to two set listeners and a page
 * view. refresh first puts the view into the loading state. On success, it hands the same list to
 * both listeners, returns the view to idle and selects the first page. On a failed fetch, it puts
 * the view into the error state.
 */
package app.emoticon.presenter;

import app.base.activity.BaseDisposableHost;
import app.enums.LoadState;
import app.core.ActionType;
import app.emoticon.callbacks.EmoticonSelectorListener;
import app.emoticon.callbacks.EmoticonSetsListener;
import app.emoticon.callbacks.PageListener;

import java.util.List;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.api.EmoticonSet;
import live.arca.android.model.exception.RetrofitException;

public final class EmoticonPresenter extends BaseDisposableHost implements EmoticonSelectorListener {
    public final EmoticonSetsListener pagerAdapter;

    public final EmoticonSetsListener setsAdapter;

    public final PageListener view;

    public EmoticonPresenter(PageListener view, EmoticonSetsListener setsAdapter, EmoticonSetsListener pagerAdapter) {
        g.e(view, "view");
        g.e(setsAdapter, "setsAdapter");
        g.e(pagerAdapter, "pagerAdapter");
        this.view = view;
        this.setsAdapter = setsAdapter;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void refresh() {
        this.view.setLoadState(LoadState.LOADING);
        final class OnEmoticonSetsLoaded extends h implements l {
            @Override
            public Object a(Object obj) {
                List list = (List) obj;
                g.e(list, "emoticonSets");
                // Both listeners receive the list before page 0 is selected, so the pager already
                // holds its pages when the selection happens.
                EmoticonPresenter.this.setsAdapter.onEmoticonSetsLoaded(list);
                EmoticonPresenter.this.pagerAdapter.onEmoticonSetsLoaded(list);
                EmoticonPresenter.this.view.setLoadState(LoadState.IDLE);
                EmoticonPresenter.this.view.selectPage(0);
                return k.a;
            }

            OnEmoticonSetsLoaded() {
                super(1);
            }
        }
        final class OnFetchFailed extends h implements l {
            @Override
            public Object a(Object obj) {
                // The exception is not inspected; every failure leads to the same error state.
                g.e((RetrofitException) obj, "it");
                EmoticonPresenter.this.view.setLoadState(LoadState.ERROR);
                return k.a;
            }

            OnFetchFailed() {
                super(1);
            }
        }
        // The fetch is passed along with the failure function, then with the success function; any
        // non-null handle is registered with this host under FETCH_EMOTICONS.
        j0.a.t.c_2 selector = i0.f.a.e.c0.g.P0(App.getApiClient().fetchEmoticonSets(), new OnFetchFailed()).a(new OnEmoticonSetsLoaded());
        if (selector != null) {
            i0.f.a.e.c0.g.i(selector, this, ActionType.FETCH_EMOTICONS);
        }
    }
}
