package live.arca.android.model.bundle;

import android.content.Context;

/**
 * What the first load of a channel gathers from three calls: the channel, its first page of
 * articles (with the ad on it) and the site notice.
 */
public final class PostsInitBundle extends BaseBundle {
    private final ArticlesBundle articlesBundle;
    private final ChannelBundle channelBundle;
    private final NoticeBundle noticeBundle;

    /**
     * Any of the three may be null. They are stored as given, and only articlesBundle is checked
     * before use.
     */
    public PostsInitBundle(final ArticlesBundle articlesBundle, final ChannelBundle channelBundle, final NoticeBundle noticeBundle) {
        this.articlesBundle = articlesBundle;
        this.channelBundle = channelBundle;
        this.noticeBundle = noticeBundle;
    }

    /** The first page's articles are handled as any page's are. */
    @Override
    public void handle(final Context context) {
        // Only the articles are passed on. ChannelBundle and NoticeBundle keep BaseBundle's empty
        // handle, so calling them would do nothing.
        if (this.articlesBundle != null) {
            this.articlesBundle.handle(context);
        }
    }

    public final ArticlesBundle getArticlesBundle() {
        return this.articlesBundle;
    }

    public final ChannelBundle getChannelBundle() {
        return this.channelBundle;
    }

    public final NoticeBundle getNoticeBundle() {
        return this.noticeBundle;
    }
}
