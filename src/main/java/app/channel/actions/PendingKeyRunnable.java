/*
 * Carries a page key that handleNextKey posted to the view. When run, it hands the key to the
 * adapter, or parks it in pendingKey if the view paused in the meantime.
 */
package app.channel.actions;

public final class PendingKeyRunnable implements Runnable {
  public final ChannelPresenter presenter;
  public final String key;

  @Override
  public final void run() {
    if (presenter.view2.isPaused()) {
      presenter.pendingKey = key;
    } else {
      presenter.adapter2.showMessage(key);
    }
  }

  public PendingKeyRunnable(ChannelPresenter presenter, String key) {
    this.presenter = presenter;
    this.key = key;
  }
}
