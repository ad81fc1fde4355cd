package app.emoticon.listeners;

import live.arca.android.model.api.EmoticonSet;

/**
 * Listener of emoticon set item click events
 */
public interface EmoticonSetClickListener {

  /**
   * Invokes when emoticon set item is clicked
   *
   * @param set      Emoticon set object of the clicked item
   * @param position Position of the clicked item
   */
  void onEmoticonSetClick(EmoticonSet set, int position);
}
