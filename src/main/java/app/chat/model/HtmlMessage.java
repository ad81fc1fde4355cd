/*
 * Wraps an editable HTML string as an HTML-type message. toHtml returns the string unchanged, as
 * last set by the constructor or setHtml.
 */
package app.chat.model;

import app.chat.content.ContentType;

public final class HtmlMessage extends Message {

	public String html;
	public final ContentType type = ContentType.HTML;



	@Override
	public String toHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	@Override
	public ContentType getType() {
		return type;
	}


	public HtmlMessage(String tag, String html) {
		this.html = html;
	}


}
