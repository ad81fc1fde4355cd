/*
 * Attachment callbacks for a file message being added or removed by a string, on top of the
 * message callbacks.
 */
package app.chat.listener;

import app.chat.model.FileMessage;

public interface AttachmentListener extends MessageListener {

	void onAttachmentRemoved(String paramString);

	void onAttachmentAdded(FileMessage paramFileMessage);
}
