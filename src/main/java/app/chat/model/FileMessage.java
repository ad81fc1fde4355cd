/*
 * Describes a local file attachment by its Uri, content type, name and byte size, with a load
 * state that starts as LOADING and changes through setState. getFormat derives an upper-case label
 * from the file name, but only for images and videos. toHtml returns null, so the file has no HTML
 * form of its own.
 */
package app.chat.model;

import android.net.Uri;

import app.chat.content.ContentType;
import app.enums.LoadState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileMessage extends MediaMessage {

	public final Uri uri;
	public final ContentType type;
	public final String fileName;
	public final long size;
	public LoadState state = LoadState.LOADING;
	public String mimeType;

	public void setState(LoadState state) {
		this.state = state;
	}


	// Images only report GIF; videos report their file extension in upper case
	@Override
	public String getFormat() {
		if (type == ContentType.IMAGE) {
			// The file name goes to b unchanged and only the result is lower-cased. Only gif
			// survives and comes back as GIF; any other result, or null from b, gives null. For
			// example, a result of Gif gives GIF and png gives null.
			String b = q0.a.a.a.a.b(fileName);
			if (b != null) {
				b = b.toLowerCase();
				if (!"gif".equals(b)) {
					b = null;
				}
				return b != null ? b.toUpperCase() : null;
			}
			return null;
		}
		// Types other than IMAGE and VIDEO have no format.
		if (type != ContentType.VIDEO) {
			return null;
		}
		// For videos the name is lower-cased before it reaches b. An empty result is treated as no
		// format, and any other result is returned upper-cased.
		String lowerCase = fileName;
		if (lowerCase != null) {
			lowerCase = lowerCase.toLowerCase();
		}
		lowerCase = q0.a.a.a.a.b(lowerCase);
		if (lowerCase != null) {
			String str2 = lowerCase.length() > 0 ? lowerCase : null;
			lowerCase = str2 != null ? str2.toUpperCase() : null;
			if (lowerCase != null) {
				return lowerCase;
			}
		}
		return null;
	}

	public long getSize() {
		return size;
	}

	public String getFileName() {
		return fileName;
	}

	public ContentType getContentType() {
		return type;
	}

	@Override
	public LoadState getState() {
		return this.state;
	}

	@Override
	public Uri getUri() {
		return uri;
	}

	@Override
	public ContentType getType() {
		return type;
	}

	@Override
	public String toHtml() {
		return null;
	}

	public FileMessage(Uri uri, ContentType type, String str, long size, DefaultConstructorMarker marker) {
		this.uri = uri;
		this.type = type;
		this.fileName = str;
		this.size = size;
		this.state = LoadState.LOADING;
	}
}
