package app.chat.listener;

/**
 * Adds link clicks to the message callbacks.
 */
public interface LinkListener extends MessageListener {

	void onLinkClicked(String paramString1, String paramString2);
}
