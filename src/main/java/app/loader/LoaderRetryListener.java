package app.loader;

import android.view.View;

import l0.k;

import live.arca.android.view.loadercontainer.LoaderContainerLayout;

/**
 * Click listener for loader retry button
 *
 * @property layout Loader container with retry button
 */
public final class LoaderRetryListener implements View.OnClickListener {

  /**
   * The callback is read from the container on every click, so a listener set later is still used.
   */
  public final LoaderContainerLayout layout; // Parent loader container

  /**
   * Creates retry button click listener
   *
   * @param layout Parent loader container
   */
  public LoaderRetryListener(final LoaderContainerLayout layout) {
    super();
    this.layout = layout;
  }

  /**
   * Invokes at click event of the retry button
   */
  @Override
  public void onClick(final View v) {
    // With no refresh callback set, the retry button does nothing.
    final kotlin.jvm.functions.Function0<?> callback = layout.getOnRefreshClickListener();

    if (callback != null) {
      callback.invoke();
    }
  }
}
