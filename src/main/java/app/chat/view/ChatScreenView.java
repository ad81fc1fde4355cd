package app.chat.view;

import app.ui.base.action.ErrorView;

/**
 * Error view that is also told when input is cleared, and can show its last item.
 */
public interface ChatScreenView extends ErrorView {

	void onClear();

	/** Shows the last item after content was added. */
	void scrollToBottom();
}
