/*
 * Contract for owners of c_2 handles: a general b, a per-ActionType map, and methods to add,
 * dispatch and close; BaseActivity and BaseDisposableHost implement it.
 */
package app.base.activity;

import app.core.ActionType;

import j0.a.t.b;
import j0.a.t.c_2;

import java.util.HashMap;

public interface DisposableHost {

  b getDisposables();

  void dispatchActions(ActionType... actions);

  void addClosable(Object closable);

  void addActionDisposable(c_2 disposable, ActionType action);

  HashMap<ActionType, c_2> getActionDisposables();

  void addDisposable(c_2 disposable);
}
