/*
 * Represents media already held as a string, an image or video source, identified by a uuid
 * instead of the inherited random id. Companion.create is the factory and returns null for empty
 * data. create$default supplies a random uuid when the caller leaves it out. toHtml and getFormat
 * branch on the type's ordinal: IMAGE and VIDEO get img or video tags and format labels, while
 * other types fall back to an empty span or null. State is fixed at IDLE and validity at true.
 */
package app.chat.model;

import android.net.Uri;

import app.chat.content.ContentType;
import app.enums.LoadState;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteMediaMessage extends MediaMessage implements Displayable {

	public static final Companion Companion = new Companion(null);

	public final String data;
	public final ContentType type;
	public final String uuid;
	public final LoadState state;
	public final boolean valid;

	@Override
	public String getContent() {
		// Null data gives an empty string rather than null.
		String data = this.data;
		return data != null ? data : "";
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public ContentType getType() {
		return type;
	}

	/**
	 * Replaces the inherited random id, so the message keeps the uuid it was created with.
	 */
	@Override
	public String getMessageId() {
		return this.uuid;
	}

	@Override
	public String toHtml() {
		StringBuilder sb;
		// By ContentType's declaration order, ordinal 1 is IMAGE and 2 is VIDEO; every other type
		// renders as an empty span.
		int i = this.type.ordinal();

		String b =  "<img src=\"";

		if (i == 1) {
			sb = new StringBuilder();
			sb.append(b);
			// Example: data x&y gives <img src="x&amp;y"/>.
			sb.append(escapeAttribute(this.data));
		} else if (i == 2) {
			// Example: data v.mp4 gives <video src="v.mp4"/>. Both tag kinds are closed by the
			// same suffix appended after the branch.
			sb = new StringBuilder();
			sb.append("<video src=\"");
			sb.append(escapeAttribute(this.data));
		} else {
			return "<span></span>";
		}
		sb.append("\"/>");
		return sb.toString();
	}

	/**
	 * Applies the same escaping as EmoticonMessage's private copy: &, <, >, double and single
	 * quotes become entities. Null data returns null, which toHtml's builder appends as the text
	 * null.
	 */
	public static String escapeAttribute(String value) {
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


	/**
	 * Every instance starts IDLE and valid, and since both fields are final they never change.
	 */
	public RemoteMediaMessage(String data, ContentType type, String uuid, DefaultConstructorMarker marker) {
		this.data = data;
		this.type = type;
		this.uuid = uuid;
		this.state = LoadState.IDLE;
		this.valid = true;
	}


	public static final class Companion {

		public Companion(DefaultConstructorMarker marker) {
		}

		// Uses a random uuid when bit 4 of the mask is set, otherwise the given one
		public static RemoteMediaMessage create$default(RemoteMediaMessage.Companion companion,
																ContentType contentType, String str, String str2, int i) {
			// Mask bit 4 marks the uuid as not given, so a random one is made; otherwise the given
			// uuid is used.
			String uuid;
			if ((i & 4) != 0) {
				uuid = UUID.randomUUID().toString();
			} else {
				uuid = str2;
			}
			// Other mask bits are ignored. Routing through create keeps the empty-data check.
			return companion.create(contentType, str, uuid);
		}


		// Returns null when the data is empty
		public final RemoteMediaMessage create(ContentType contentType, String data, String uuid) {
			Object obj = null;
			// data must not be null, because length() is called on it before any check. For
			// example, create(IMAGE, "", id) gives null, while create(IMAGE, "a.png", id) gives a
			// message carrying id.
			if (data.length() > 0) {
			} else {
				data = null;
			}
			if (data != null) {
				obj = new RemoteMediaMessage(data, contentType, uuid, null);
			}
			return (RemoteMediaMessage) obj;
		}
	}


	// Images only report GIF; videos report their file extension in upper case
	@Override
	public String getFormat() {
		// Ordinal 0, TEXT, returns null at once. Types other than IMAGE and VIDEO skip both
		// branches and return the still-null label.
		int i = this.type.ordinal();
		if (i != 0) {
			String lowerCase = null;

			if (i == 2) {
				String lowerCase2 = this.data;
				if (lowerCase2 != null) {
					lowerCase2 = lowerCase2.toLowerCase();
				}
				lowerCase = q0.a.a.a.a.b(lowerCase2);
				// An empty result from b counts as no format, so only a non-empty string is
				// upper-cased and returned.
				if (lowerCase != null && lowerCase.length() <= 0) {
					lowerCase = null;
				}
				if (lowerCase != null) {
					lowerCase = lowerCase.toUpperCase();
				}
			} else if (i == 1) {
				// Unlike the video path, the data reaches b without lower-casing and only the
				// result is lowered. A result of gif in any case gives GIF; anything else gives
				// null.
				String b = q0.a.a.a.a.b(this.data);
				if (b != null) {
					b = b.toLowerCase();
					if ("gif".equals(b)) {
						lowerCase = b;
					}
					if (lowerCase != null) {
						lowerCase = lowerCase.toUpperCase();
					}
				}
			}
			return lowerCase;
		} else {
			return null;
		}
	}


	@Override
	public LoadState getState() {
		return this.state;
	}


	@Override
	public Uri getUri() {
		Uri uri;
		// With null data, E1 is skipped and null goes to Uri.parse. Any exception thrown there or
		// in E1 is caught and yields a null Uri.
		try {
			String str = this.data;
			String E1 = null;
			if (str != null)
			{
				E1 = i0.f.a.e.c0.g.E1(str);
			}
			uri = Uri.parse(E1);
		} catch (Exception e) {
			uri = null;
		}
		return uri;
	}
}
