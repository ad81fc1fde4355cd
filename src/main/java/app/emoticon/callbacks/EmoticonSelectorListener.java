package app.emoticon.callbacks;

import app.ui.base.action.Action;

/**
 * Listener of emoticon selector changes
 */
public interface EmoticonSelectorListener extends Action {

  /**
   * Refresh data of emoticon selector
   */
  void refresh();
}
