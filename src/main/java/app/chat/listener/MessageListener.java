/*
 * Base callbacks that the mention, attachment and link listeners extend: a send request carrying a
 * posting holder, and a selected message.
 */
package app.chat.listener;

import app.posting.holder.BasePostingHolder;
import app.chat.model.Message;

public interface MessageListener {

	void onSendRequested(BasePostingHolder paramBasePostingHolder);

	void onMessageSelected(Message paramMessage);
}
