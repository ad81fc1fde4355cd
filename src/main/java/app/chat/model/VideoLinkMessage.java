/*
 * Wraps video metadata as an always-valid VIDEO_LINK message. Its content is the metadata's
 * serialized form, and toHtml returns the metadata's HTML, or an empty string when that is null.
 * meta must not be null, since both methods call into it.
 */
package app.chat.model;

import app.chat.content.ContentType;

import live.arca.android.model.data.VideoMeta;

public final class VideoLinkMessage extends Message implements Displayable {

	public final ContentType type = ContentType.VIDEO_LINK;
	public final VideoMeta meta;
	public final boolean valid = true;

	@Override
    public String getContent() {
        return this.meta.serialize();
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
		String html = this.meta.getHtml();
		return html != null ? html : "";
	}


	public VideoLinkMessage(VideoMeta meta) {
		this.meta = meta;
	}
}
