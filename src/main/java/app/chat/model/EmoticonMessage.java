/*
 * Holds an emoticon image URL as a message that is always valid and always of EMOTICON type. Its
 * content is the raw URL, while toHtml wraps the escaped URL in an img tag.
 */
package app.chat.model;

import app.chat.content.ContentType;

public final class EmoticonMessage extends Message implements Displayable {

	public final ContentType type = ContentType.EMOTICON;
	public final String url;
	public final boolean valid = true;

	@Override
	public String getContent() {
		return this.url;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public ContentType getType() {
		return this.type;
	}

	@Override
	public String toHtml() {
		StringBuilder sb = new StringBuilder();
		sb.append("<img src=\"");
		sb.append(escapeAttribute(this.url));
		sb.append("\"/>");
		return sb.toString();
	}

	/**
	 * Replaces the five HTML-special characters with entities so the URL cannot end the quoted src
	 * attribute early; for example a"b becomes a&quot;b. A null URL returns null, which
	 * StringBuilder then appends to the tag as the text null.
	 */
	private static String escapeAttribute(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}


	public EmoticonMessage(String emoticonUrl) {
		this.url = emoticonUrl;
	}


}
