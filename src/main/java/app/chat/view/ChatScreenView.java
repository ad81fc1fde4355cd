package app.chat.view;

import app.ui.base.action.ErrorView;

/**
 * Error view that can also show its last item.
 */
public interface ChatScreenView extends ErrorView {

	/** Shows the last item after content was added. */
	void scrollToBottom();
}
