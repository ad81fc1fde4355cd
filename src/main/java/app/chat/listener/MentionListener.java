/*
 * Adds a callback for a clicked mention, given two strings, to the message callbacks.
 */
package app.chat.listener;

public interface MentionListener extends MessageListener {

	void onMentionClicked(String paramString1, String paramString2);
}
