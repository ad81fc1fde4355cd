package app.emoticon.holders;

import android.view.View;
import android.widget.TextView;

import app.ui.id.ViewIds;
import app.core.ActionType;
import app.enums.LoadState;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.emoticon.adapter.EmoticonAdapter;
import app.emoticon.listeners.EmoticonClickListener;
import app.emoticon.listeners.TouchCallback;

import java.util.List;

import i0.f.a.e.c0.g;
import j0.a.t.c_2;
import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.api.Emoticon;
import live.arca.android.model.exception.RetrofitException;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;
import live.arca.android.view.recyclerview.AutofitRecyclerView;

/**
 * Item of emoticon horizontal pager
 */
public final class EmoticonPageViewHolder extends DisposableViewHolder {

  /**
   * Created once per holder and reused across recycling.
   */
  public final EmoticonAdapter adapter; // Adapter for the page emoticon items

  public Integer pendingPosition; // Index of pending page item

  /**
   * Loads emoticon page
   *
   * @param position Index of the page to load
   */
  public final void loadPage(final int position) {
    // Shows LOADING first, so a retry from the ERROR state switches the loader back before the
    // request starts.
    View itemView = this.itemView;

    // Set LOADING status to the page loader
    ((LoaderContainerLayout)itemView.findViewById(ViewIds.loaderEmoticonSelectorPageItems)).setLoadState(LoadState.LOADING);

    // Prepare and execute loading flow
    c_2 disposable = g.P0(App.getApiClient().getEmoticons(position), new LoadFailed())
            .a(new EmoticonsLoaded(position));

    // The subscription is registered against this holder under FETCH_EMOTICON so it is tied to the
    // holder's lifecycle rather than left running.
    if (disposable != null) {
      g.i(disposable, this, ActionType.FETCH_EMOTICON);
    }

  }

  /**
   * Invokes when view is recycled by adapter
   */
  @Override
  public void onRecycled() {
    // Clear emoticon items in adapter
    adapter.selectedId = null;
    // Emptying the list, dropping the page index and notifying the adapter keeps a recycled page
    // from showing the previous page's emoticons.
    adapter.items.clear();
    adapter.items.addAll(l0.l.f.t);
    adapter.a_5.b();
  }

  /**
   * Creates emoticon page item holder
   *
   * @param itemView      Holder view
   * @param clickListener Click listener
   * @param touchCallback Touch events callback
   */
  public EmoticonPageViewHolder(final View itemView,
      final EmoticonClickListener clickListener,
      TouchCallback touchCallback, l0.o.c.f marker) {
    super(itemView);

    // Create adapter with click listener
    this.adapter = new EmoticonAdapter(clickListener);

    // Set retry action to page loader
    LoaderContainerLayout emoticonPageLoader =
        (LoaderContainerLayout) itemView.findViewById(ViewIds.loaderEmoticonSelectorPageItems);
    // Retry reads pendingPosition when invoked, not at construction.
    emoticonPageLoader.setOnRefreshClickListener(new RetryAction(this));

    // Prepare emoticon item list
    AutofitRecyclerView emoticonPageRecycler =
        (AutofitRecyclerView) itemView.findViewById(ViewIds.recyclerEmoticonSelectorPageItems);
    emoticonPageRecycler.setAdapter(adapter);
    // Touches on the grid are passed on so the owner can react to dragging and release.
    emoticonPageRecycler.setOnTouchListener(new SelectorTouchListener(this, touchCallback));

  }

  /**
   * Executes when emoticons are loaded
   */
  final class EmoticonsLoaded extends h implements l<List<? extends Emoticon>, k> {
    /**
     * Page index captured when the request was made, kept with the loaded items.
     */
    final int position;

    /**
     * Invokes when page loading is complete
     * @param emoticons Result of the page loading
     */
    @Override
    public k a(List<? extends Emoticon> emoticons) {
      // Cache loaded emoticon items in adapter
      adapter.selectedId = position;
      // Replaces the list contents rather than appending, so a retry or reload never duplicates
      // items.
      adapter.items.clear();
      adapter.items.addAll(emoticons);
      adapter.a_5.b();

      // Scrolls back to the top so a reused grid does not keep the previous page's scroll offset.
      View pageView = EmoticonPageViewHolder.this.itemView;
      ((AutofitRecyclerView)pageView.findViewById(ViewIds.recyclerEmoticonSelectorPageItems)).k0(0);

      pageView = EmoticonPageViewHolder.this.itemView;
      LoaderContainerLayout emoticonPageLoader = (LoaderContainerLayout) pageView.findViewById(ViewIds.loaderEmoticonSelectorPageItems);

      emoticonPageLoader.setLoadState(LoadState.IDLE); // Set IDLE status to loader
      View emoticonPageLoaderView = EmoticonPageViewHolder.this.itemView;
      TextView emoticonSelectorPageEmptyView = (TextView) emoticonPageLoaderView.findViewById(ViewIds.textEmoticonSelectorPageEmpty);

      // The empty text and the grid are toggled opposite each other: an empty result shows only
      // the text, any items show only the grid.
      g.n1(emoticonSelectorPageEmptyView, emoticons.isEmpty(), 0, 2);

      View emoticonPageRecyclerParentView = EmoticonPageViewHolder.this.itemView;
      AutofitRecyclerView emoticonPageRecyclerView = (AutofitRecyclerView) emoticonPageRecyclerParentView.findViewById(ViewIds.recyclerEmoticonSelectorPageItems);

      g.n1(emoticonPageRecyclerView, !emoticons.isEmpty(), 0, 2);

      return k.a;
    }

    EmoticonsLoaded(int position) {
      super(1);
      this.position = position;
    }
  }

  /**
   * Executes when loading is failed
   */
  final class LoadFailed extends h implements l<RetrofitException, k> {
    /**
     * Invokes when loading is failed
     * @param it Exception object
     */
    @Override
    public k a(RetrofitException it) {
      // Only the loader state changes; the current items stay, and the retry button can reload the
      // page.
      LoaderContainerLayout emoticonPageLoader = (LoaderContainerLayout) EmoticonPageViewHolder.this.itemView.findViewById(ViewIds.loaderEmoticonSelectorPageItems);
      emoticonPageLoader.setLoadState(LoadState.ERROR); // Set ERROR status to the loader
      return k.a;
    }

    LoadFailed() {
      super(1);
    }
  }
}
