package app.chat.view;

import app.ui.base.action.ErrorView;

/**
 * Error view that is also told when input is cleared or sent.
 */
public interface ChatScreenView extends ErrorView {

	void onClear();

	default void onSend() {
		scrollToBottom();
	}

	/** Shows the last item after content was added. */
	void scrollToBottom();
}
