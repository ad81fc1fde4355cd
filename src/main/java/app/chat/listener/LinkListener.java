package app.chat.listener;

/**
 * Adds link clicks to the message callbacks.
 */
public interface LinkListener extends MessageListener {

	void onPreviewRequested(String paramString1, String paramString2);

	/** An HTML block's text was edited. */
	default void onHtmlChanged(String uuid, String html) {
		onPreviewRequested(uuid, html);
	}
}
