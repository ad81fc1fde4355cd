/*
 * Root of the message types: each instance gets a random UUID string as its id when created.
 * Subclasses supply a content type and an HTML form.
 */
package app.chat.model;

import app.chat.content.ContentType;

import java.util.UUID;

public abstract class Message {
	public final String messageId = UUID.randomUUID().toString();

	public String getMessageId() {
		return messageId;
	}

	public abstract ContentType getType();

	public abstract String toHtml();
}
