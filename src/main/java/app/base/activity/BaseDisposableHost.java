/*
 * Implements Action and DisposableHost for objects that are not activities. It owns its own action
 * map and b and forwards each call, with itself as host, to the same i0.f.a.e.c0.g helpers that
 * BaseActivity uses.
 */
package app.base.activity;

import androidx.annotation.NonNull;

import app.core.ActionType;
import app.ui.base.action.Action;

import j0.a.t.b;
import j0.a.t.c_2;

import java.util.HashMap;

import l0.o.c.g;

public abstract class BaseDisposableHost implements Action, DisposableHost {

  public final HashMap<ActionType, c_2> actionDisposables =
    new HashMap<ActionType, c_2>();

  public final b disposables = new b();

  @Override
  public void dispatchActions(
    @NonNull ActionType... actions
  ) {
    g.e(actions, "actions");
    i0.f.a.e.c0.g.q(this, actions);
  }

  @Override
  public void addClosable(
    @NonNull Object closable
  ) {
    g.e(closable, "closable");
    i0.f.a.e.c0.g.p(this, closable);
  }

  public boolean runAction(@NonNull ActionType action) {
    g.e(action, "action");
    return i0.f.a.e.c0.g.x0(this, action);
  }

  @Override
  public void addActionDisposable(
    @NonNull c_2 disposable, @NonNull ActionType action
  ) {
    g.e(disposable, "disposable");
    g.e(action, "action");

    i0.f.a.e.c0.g.k(this, disposable, action);
  }

  @Override
  public void addDisposable(@NonNull c_2 disposable) {
    g.e(disposable, "disposable");

    i0.f.a.e.c0.g.j(this, disposable);
  }

  @Override
  public HashMap<ActionType, c_2> getActionDisposables() {
    return actionDisposables;
  }

  @Override
  public b getDisposables() {
    return disposables;
  }

  /**
   * Passes this host to g.S, the same call BaseActivity.releaseResources makes just after calling
   * run on the presenter from getPresenter.
   */
  @Override
  public void run() {
    i0.f.a.e.c0.g.S(this);
  }
}
