/*
 * Recycler adapter base class that ties each holder's subscriptions to its bind and recycle cycle.
 * It calls the holder's onBound hook when the holder is bound and onRecycled when it is recycled.
 */
package app.ui.disposable.adapter;

import h0.s.e.RecyclerView;

import io.reactivex.disposables.Disposable;

public abstract class DisposableAdapter<E extends DisposableViewHolder> extends RecyclerView.g<E> {

  // Releases every subscription the holder still owns.
  @Override
  public void d0(RecyclerView.ViewHolder viewHolder) {
    // The onRecycled hook runs first. Each per-action disposable then goes through addClosable
    // before both collections are emptied, so a reused holder starts with none.
    DisposableViewHolder holder = (DisposableViewHolder) viewHolder;
    holder.onRecycled();

    for (Disposable disposable : holder.getActionDisposables().values()) {
      holder.addClosable((Object) disposable);
    }

    holder.getActionDisposables().clear();
    holder.getDisposables().clear();
  }

  public void c0(E holder) {
    holder.onBound();
  }

  @Override
  public void c0(RecyclerView.ViewHolder viewHolder) {
    // Unchecked cast, so every holder this adapter receives must be an E.
    c0((E) viewHolder);
  }
}
