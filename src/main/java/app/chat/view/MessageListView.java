package app.chat.view;

import app.chat.model.MediaMessage;
import app.chat.model.Message;

import java.util.List;

/**
 * Contract for a screen that shows and edits an ordered list of chat messages.
 */
public interface MessageListView {

	void setMessages(List<? extends Message> paramList);

	void addMediaMessage(MediaMessage paramMediaMessage);

	Message getLastMessage();

	void showDialog(String paramString1, String paramString2);

	void showPreview(String paramString1, String paramString2);

	void updateMessage(Message paramMessage);

	void addMessage(Message paramMessage);

	List<Message> getMessages();

	void showError(String paramString);
}
