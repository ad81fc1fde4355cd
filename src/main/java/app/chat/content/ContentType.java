/*
 * Lists the six kinds of chat content, each with an integer code and a string label; the message
 * classes report one of these as their type.
 */
package app.chat.content;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContentType {

	/**
	 * Declaration order sets the ordinals: TEXT is 0, IMAGE 1 and VIDEO 2. RemoteMediaMessage
	 * branches on these numbers, so reordering the constants changes its HTML and format output.
	 */
	TEXT(1, "text"),
	IMAGE(2, "image"),
	VIDEO(3, "video"),
	EMOTICON(4, "emoticon"),
	HTML(5, "html"),
	VIDEO_LINK(6, "videoLink");

	public static final Companion Companion = new Companion(null);

	public final int code;
	public final String label;

	ContentType(int code, String label) {
		this.code = code;
		this.label = label;
	}

	public int getCode() {
		return code;
	}


	public static final class Companion {

		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
