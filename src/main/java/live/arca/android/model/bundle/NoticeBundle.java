package live.arca.android.model.bundle;

import live.arca.android.model.api.Notice;

/**
 * The site notice; notice is null when there is none.
 */
public final class NoticeBundle extends BaseBundle {
    private Notice notice;

    /**
     * Null when there is no notice, so check it before reading text or style.
     */
    public final Notice getNotice() {
        return this.notice;
    }
}
