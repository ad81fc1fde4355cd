/*
 * Contract for a screen that shows and hides progress and displays errors. Each error call takes a
 * cancelable flag and a callback; ChannelPresenter passes a callback that finishes the screen.
 */
package app.ui.base.action;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import live.arca.android.model.exception.RetrofitException;

public interface ErrorView {
  Context getBaseContext();

  /** Hides the screen's progress. */
  void hideLoading();

  void onError(String message, boolean cancelable, Function0<Unit> callback);

  void onRetrofitError(RetrofitException exception, boolean cancelable, Function0<Unit> callback);

  /** Shows the screen's progress. */
  void showLoading();
}
