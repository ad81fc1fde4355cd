/*
 * Recycler view holder that owns its own subscriptions. It keeps a composite of general
 * subscriptions and a map that holds at most one disposable for each ActionType. Subclasses add
 * work through the DisposableHost methods, which delegate to shared helpers that take this holder.
 * DisposableAdapter empties both collections when the holder is recycled and calls onBound and
 * onRecycled, which do nothing here unless a subclass overrides them.
 */
package app.ui.disposable.adapter;

import android.view.View;

import h0.s.e.RecyclerView;

import app.core.ActionType;
import app.base.activity.DisposableHost;

import i0.f.a.e.c0.g;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public abstract class DisposableViewHolder extends RecyclerView.b0 implements DisposableHost {
  public final j0.a.t.b compositeDisposable = new j0.a.t.b();
  /**
   * Keyed by action, so each action type has a single slot; disposeAction works on the entry for
   * one action.
   */
  public final HashMap<ActionType, j0.a.t.c_2> keyDisposables = new HashMap<>();

  public DisposableViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void dispatchActions(ActionType... actions) {
    g.q(this, actions);
  }

  @Override
  public void addClosable(Object closable) {
    g.p(this, closable);
  }

  @Override
  public void addActionDisposable(j0.a.t.c_2 disposable, ActionType action) {
    g.k(this, disposable, action);
  }

  @Override
  public HashMap<ActionType, j0.a.t.c_2> getActionDisposables() {
    return this.keyDisposables;
  }

  @Override
  public j0.a.t.b getDisposables() {
    return this.compositeDisposable;
  }

  /**
   * Hook called by DisposableAdapter when the holder is bound; it does nothing unless overridden.
   */
  public void onBound() {
  }

  /**
   * Hook called by DisposableAdapter before the holder's subscriptions are cleared on recycling.
   */
  public void onRecycled() {
  }

  /** Ends the subscription kept for the action, if any. */
  public void disposeAction(ActionType action) {
    dispatchActions(action);
  }

  @Override
  public void addDisposable(j0.a.t.c_2 disposable) {
    g.j(this, disposable);
  }
}
