package live.arca.android.model.bundle;

/**
 * What the first load of a channel gathers from three calls: the channel, its first page of
 * articles (with the ad on it) and the site notice.
 */
public final class PostsInitBundle {
    private final ArticlesBundle articlesBundle;
    private final ChannelBundle channelBundle;
    private final NoticeBundle noticeBundle;

    public PostsInitBundle(final ArticlesBundle articlesBundle, final ChannelBundle channelBundle, final NoticeBundle noticeBundle) {
        this.articlesBundle = articlesBundle;
        this.channelBundle = channelBundle;
        this.noticeBundle = noticeBundle;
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
