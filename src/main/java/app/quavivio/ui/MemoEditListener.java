/*
 * Receives the editor text to save; as an Action, its run is called when the dialog detaches.
 */
package app.quavivio.ui;

import app.ui.base.action.Action;

public interface MemoEditListener extends Action {

	void saveMemo(String text);
}
