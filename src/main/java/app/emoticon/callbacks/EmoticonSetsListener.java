package app.emoticon.callbacks;

import java.util.List;

import live.arca.android.model.api.EmoticonSet;

/**
 * It invoked when set loading is complete
 */
public interface EmoticonSetsListener {

  /**
   * Invokes when set loading is complete
   *
   * @param sets Result of the set loading
   */
  void onEmoticonSetsLoaded(List<EmoticonSet> sets);
}
