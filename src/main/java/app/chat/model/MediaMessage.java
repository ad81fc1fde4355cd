/*
 * Base for media-backed messages; it adds a format label, a load state and a Uri to Message.
 */
package app.chat.model;

import android.net.Uri;

import app.enums.LoadState;

public abstract class MediaMessage extends Message {

	public abstract String getFormat();

	public abstract LoadState getState();

	public abstract Uri getUri();
}
