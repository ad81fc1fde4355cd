package app.ui.disposable.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActionType;
import app.base.activity.DisposableHost;

import i0.f.a.e.c0.g;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * A list row that owns Rx subscriptions: one composite for plain ones and one map keyed by action
 * type, both emptied when the row is recycled.
 */
public abstract class DisposableViewHolder extends RecyclerView.ViewHolder implements DisposableHost {
  public final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * One subscription per action type; a new entry for the same type replaces the map value.
   */
  public final HashMap<ActionType, Disposable> keyDisposables = new HashMap<>();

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
  public void addActionDisposable(Disposable disposable, ActionType action) {
    g.k(this, disposable, action);
  }

  @Override
  public HashMap<ActionType, Disposable> getActionDisposables() {
    return this.keyDisposables;
  }

  @Override
  public CompositeDisposable getDisposables() {
    return this.compositeDisposable;
  }

  /**
   * Hooks the adapter calls on bind and on recycle; empty by default.
   */
  public void onBound() {
  }

  public void onRecycled() {
  }

  @Override
  public void addDisposable(Disposable disposable) {
    g.j(this, disposable);
  }
}
