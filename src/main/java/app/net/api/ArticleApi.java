package app.net.api;

import java.util.List;
import java.util.Map;

import live.arca.android.model.api.Article;
import live.arca.android.model.api.Block;
import live.arca.android.model.api.Channel;
import live.arca.android.model.api.Comment;
import live.arca.android.model.api.Emoticon;
import live.arca.android.model.api.EmoticonSet;
import live.arca.android.model.api.Empty;
import live.arca.android.model.api.Rating;
import live.arca.android.model.api.Result;
import live.arca.android.model.api.User;
import live.arca.android.model.bundle.AdBundle;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.bundle.ChannelBundle;
import live.arca.android.model.bundle.EmoticonIdBundle;
import live.arca.android.model.bundle.NotificationBundle;
import live.arca.android.model.bundle.RecentBundle;
import live.arca.android.model.bundle.TokenBundle;

import r0.l0.l;
import r0.l0.m;
import r0.l0.n;
import r0.l0.q;
import r0.l0.r;

public interface ArticleApi {
    @r0.l0.a("/api/app/article/{slug}/{articleId}/scrap")
    j0.a.d<Empty> scrapArticle(@q("slug") String slug, @q("articleId") Integer articleId);

    @r0.l0.e("/api/app/users/recent")
    j0.a.d<RecentBundle> getRecentUsers(@r("nickname") String nickname, @r("publicId") Long publicId);

    /**
     * The viewCount flag is sent as a query parameter on each view request.
     */
    @r0.l0.e("/api/app/view/article/{slug}/{postId}")
    j0.a.d<Article> viewArticle(@q("slug") String slug, @q("postId") Integer postId, @r("viewCount") Boolean viewCount);

    @r0.l0.e("/api/app/scrap_list")
    j0.a.d<ArticlesBundle> getScrapList(@r("p") Integer page, @r("keyword") String keyword);

    /**
     * This call and the setHeadline, setLive and setNotice calls send their int as the "value"
     * query parameter, not in a form body.
     */
    @n("/api/app/article/{slug}/{articleId}/resetRating")
    j0.a.d<Empty> resetRating(@q("slug") String slug, @q("articleId") Integer articleId, @r("value") int ratingCode);

    @r0.l0.d
    @l("/api/app/article/{slug}/{articleId}")
    j0.a.d<Empty> updateArticle(@q("slug") String slug, @q("articleId") int articleId, @r0.l0.c_2 Map<String, String> fields);

    @r0.l0.e("/api/app/sso-token")
    j0.a.d<TokenBundle> getSsoToken();

    @r0.l0.a("/api/app/channels/{slug}/users/block/{blockId}")
    j0.a.d<Empty> unblockUser(@q("slug") String slug, @q("blockId") long blockId);

    @r0.l0.e("/api/app/list/emoticon/{emoticonSetId}")
    j0.a.d<List<Emoticon>> getEmoticons(@q("emoticonSetId") int emoticonSetId);

    @m("/api/app/article/{slug}/{articleId}/scrap")
    j0.a.d<Empty> addScrap(@q("slug") String slug, @q("articleId") Integer articleId);

    @m("/api/app/subscribe/{slug}")
    j0.a.d<Result> subscribeChannel(@q("slug") String slug);

    @r0.l0.d
    @m("/api/app/comment/{slug}/{articleId}")
    j0.a.d<Comment> postComment(@q("slug") String slug, @q("articleId") int articleId, @r0.l0.c_2 Map<String, String> fields);

    @r0.l0.e("/api/app/info/channel/{slug}")
    j0.a.d<ChannelBundle> getChannelInfo(@q("slug") String slug);

    /**
     * "since" is nullable; passing null omits it from the query.
     */
    @r0.l0.e("/api/app/notification")
    j0.a.d<NotificationBundle> getNotifications(@r("since") Integer offset, @r("limit") int count);

    @r0.l0.e("/api/app/find/emoticon/{attachmentId}")
    j0.a.d<EmoticonIdBundle> findEmoticon(@q("attachmentId") int attachmentId);

    @r0.l0.d
    @m("/api/app/article/{slug}")
    j0.a.d<Empty> createArticle(@q("slug") String slug, @r0.l0.c_2 Map<String, String> fields);

    /**
     * Only the password travels in the form body; slug and postId fill the path.
     */
    @r0.l0.d
    @n("/api/app/article/{slug}/{postId}")
    j0.a.d<Empty> editArticle(@r0.l0.b("password") String password, @q("slug") String slug, @q("postId") Integer postId);

    @r0.l0.d
    @n("/api/app/comment/{slug}/{postId}/{commentId}")
    j0.a.d<Empty> editComment(@r0.l0.b("password") String password, @q("slug") String slug, @q("postId") Integer postId,
            @q("commentId") Long commentId);

    @r0.l0.e("/api/app/list/emoticon")
    j0.a.d<List<EmoticonSet>> getEmoticonSets();

    @r0.l0.d
    @l("/api/app/rate/{slug}/{postId}")
    j0.a.d<Rating> rateArticle(@q("slug") String slug, @q("postId") int postId, @r0.l0.b("value") int ratingCode,
            @r0.l0.b("g-recaptcha-response") String recaptchaResponse);

    @n("/api/app/article/{slug}/{articleId}/setHeadline")
    j0.a.d<Empty> setHeadline(@q("slug") String slug, @q("articleId") Integer articleId, @r("value") int ratingCode);

    @n("/api/app/article/{slug}/{articleId}/setLive")
    j0.a.d<Empty> setLive(@q("slug") String slug, @q("articleId") Integer articleId, @r("value") int ratingCode);

    @r0.l0.e("/api/app/user/token")
    j0.a.d<User> getUserToken();

    @r0.l0.e("/api/app/list/channel/{slug}")
    j0.a.d<ArticlesBundle> getChannelArticles(@q("slug") String slug, @r("mode") String mode, @r("category") String category,
            @r("since") String since, @r("limit") int count, @r("target") String target, @r("keyword") String keyword);

    @r0.l0.e("/api/app/list/channels/my")
    j0.a.d<List<Channel>> getMyChannels();

    @r0.l0.a("/api/app/subscribe/{slug}")
    j0.a.d<Result> unsubscribeChannel(@q("slug") String slug);

    /**
     * "since" is a Long cursor here, unlike the Integer and String cursors used by other list
     * calls.
     */
    @r0.l0.e("/api/app/list/comment/{slug}/{postId}")
    j0.a.d<List<Comment>> getComments(@q("slug") String slug, @q("postId") Integer postId, @r("since") Long since, @r("limit") int count);

    @r0.l0.d
    @l("/api/app/comment/{slug}/{articleId}/{commentId}")
    j0.a.d<Comment> updateComment(@q("slug") String slug, @q("articleId") int articleId, @q("commentId") long commentId,
            @r0.l0.c_2 Map<String, String> fields);

    @r0.l0.d
    @m("/api/app/channels/{slug}/users/block")
    j0.a.d<Block> blockUser(@q("slug") String slug, @r0.l0.c_2 Map<String, String> fields);

    @n("/api/app/article/{slug}/{articleId}/notice")
    j0.a.d<Empty> setNotice(@q("slug") String slug, @q("articleId") Integer articleId, @r("value") int ratingCode);

    @r0.l0.e("/api/pagead")
    j0.a.d<AdBundle> getAds(@r("i") String slot, @r("t") int type);
}
