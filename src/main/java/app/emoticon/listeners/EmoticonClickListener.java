package app.emoticon.listeners;

import live.arca.android.model.api.Emoticon;

/**
 * Listener of emoticon item click events
 */
public interface EmoticonClickListener {

  /**
   * Invokes when emoticon item is clicked
   *
   * @param position Position of the clicked item
   * @param emoticon Emoticon object of the clicked item
   */
  void onEmoticonClick(int position, Emoticon emoticon);
}
