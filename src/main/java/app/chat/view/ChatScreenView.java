package app.chat.view;

import app.ui.base.action.ErrorView;

/**
 * Error view that is also told when input is cleared or sent.
 */
public interface ChatScreenView extends ErrorView {

	void onClear();

	void onSend();
}
