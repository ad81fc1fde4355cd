package live.arca.android.model.api;

import app.enums.NoticeStyle;

/**
 * A one-line notice shown above a list; href, when present, is opened on a tap. style is a
 * NoticeStyle key ("primary", "danger", ...).
 */
public final class Notice {
    private String text;
    private String href;
    private String style;

    public final String getText() {
        return this.text;
    }

    public final String getHref() {
        return this.href;
    }

    /**
     * The style whose key equals style; PRIMARY when none does.
     */
    public final NoticeStyle getStyle() {
        // key.equals(style) is false for a null style, so null and unknown styles both fall
        // through to PRIMARY. The method never returns null.
        for (final NoticeStyle noticeStyle : NoticeStyle.values()) {
            if (noticeStyle.key.equals(this.style)) {
                return noticeStyle;
            }
        }
        return NoticeStyle.PRIMARY;
    }
}
