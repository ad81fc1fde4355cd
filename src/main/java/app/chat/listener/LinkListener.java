package app.chat.listener;

/**
 * Adds link clicks to the message callbacks.
 */
public interface LinkListener extends MessageListener {

	/** An HTML block's text was edited. */
	void onHtmlChanged(String uuid, String html);
}
