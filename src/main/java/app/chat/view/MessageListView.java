/*
 * Operations on a message list: appending one or many messages, replacing the last one or a media
 * message, removing by a string, setting text or HTML from two strings, and reading all messages
 * or the last.
 */
package app.chat.view;

import app.chat.model.MediaMessage;
import app.chat.model.Message;

import java.util.List;

public interface MessageListView {

	void appendMessages(List<? extends Message> paramList);

	void replaceMediaMessage(MediaMessage paramMediaMessage);

	Message getLastMessage();

	void setText(String paramString1, String paramString2);

	void setHtml(String paramString1, String paramString2);

	void appendMessage(Message paramMessage);

	void replaceLastMessage(Message paramMessage);

	List<Message> getMessages();

	void removeMessage(String paramString);
}
