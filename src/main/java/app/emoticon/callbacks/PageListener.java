package app.emoticon.callbacks;

import app.enums.LoadState;

/**
 * Listener of page selection
 */
public interface PageListener {

  /**
   * Selects emoticon page
   *
   * @param position Position of the page to select
   */
  void selectPage(int position);

  /**
   * Sets page load state
   *
   * @param state State value to set
   */
  void setLoadState(LoadState state);
}
