package app.emoticon.listeners;

/**
 * Listener for emoticon selector pages touch events
 */
public interface TouchCallback {

  /**
   * Invokes when page is being touched
   */
  void onTouchDown();

  /**
   * Invokes when finger is raised from page
   */
  void onTouchUp();
}
