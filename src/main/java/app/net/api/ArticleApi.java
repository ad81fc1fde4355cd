/*
 * Declares Retrofit endpoints for channel and article work: reading, posting, editing and rating
 * articles, plus comments, scraps, subscriptions, user blocks, emoticons, notifications and ads.
 * Each annotated method builds one request from its path, query and form arguments. The default
 * methods getChannel and deleteFavorite only forward to getChannelInfo and unsubscribeChannel.
 */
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

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleApi {
    /**
     * Uses the same scrap path as refreshBookmark and differs from it only in the HTTP method.
     */
    @DELETE("/api/app/article/{slug}/{articleId}/scrap")
    j0.a.d<Empty> deleteScrap(@Path("slug") String slug, @Path("articleId") Integer articleId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so nickname or publicId may be
     * null and only the other is sent.
     */
    @GET("/api/app/users/recent")
    j0.a.d<RecentBundle> fetchUserRecent(@Query("nickname") String nickname, @Query("publicId") Long publicId);

    /**
     * A null viewCount drops that query parameter. A null slug or postId makes Retrofit throw,
     * because path values may not be null.
     */
    @GET("/api/app/view/article/{slug}/{postId}")
    j0.a.d<Article> getArticle(@Path("slug") String slug, @Path("postId") Integer postId, @Query("viewCount") Boolean viewCount);

    @GET("/api/app/scrap_list")
    j0.a.d<ArticlesBundle> getScraps(@Query("p") Integer page, @Query("keyword") String keyword);

    /**
     * setHeadline, setLive and setNotice have the same shape: a PUT to a subpath of the article,
     * with the int sent as the value query parameter.
     */
    @PUT("/api/app/article/{slug}/{articleId}/resetRating")
    j0.a.d<Empty> resetRating(@Path("slug") String slug, @Path("articleId") Integer articleId, @Query("value") int ratingCode);

    /**
     * Two editArticle overloads exist. This PATCH one takes (String, int, Map) and the PUT one
     * takes (String, String, Integer), so the argument types alone choose the request. Retrofit
     * rejects a null map, or a null key or value inside it.
     */
    @FormUrlEncoded
    @PATCH("/api/app/article/{slug}/{articleId}")
    j0.a.d<Empty> editArticle(@Path("slug") String slug, @Path("articleId") int articleId, @FieldMap Map<String, String> fields);

    @GET("/api/app/sso-token")
    j0.a.d<TokenBundle> fetchToken();

    @DELETE("/api/app/channels/{slug}/users/block/{blockId}")
    j0.a.d<Empty> unblockUser(@Path("slug") String slug, @Path("blockId") long blockId);

    @GET("/api/app/list/emoticon/{emoticonSetId}")
    j0.a.d<List<Emoticon>> getEmoticons(@Path("emoticonSetId") int emoticonSetId);

    @POST("/api/app/article/{slug}/{articleId}/scrap")
    j0.a.d<Empty> refreshBookmark(@Path("slug") String slug, @Path("articleId") Integer articleId);

    /**
     * subscribeChannel and unsubscribeChannel share one path and differ only in POST versus
     * DELETE.
     */
    @POST("/api/app/subscribe/{slug}")
    j0.a.d<Result> subscribeChannel(@Path("slug") String slug);

    @FormUrlEncoded
    @POST("/api/app/comment/{slug}/{articleId}")
    j0.a.d<Comment> sendComment(@Path("slug") String slug, @Path("articleId") int articleId, @FieldMap Map<String, String> fields);

    @GET("/api/app/info/channel/{slug}")
    j0.a.d<ChannelBundle> getChannelInfo(@Path("slug") String slug);

    default j0.a.d<ChannelBundle> getChannel(String slug) {
        return getChannelInfo(slug);
    }

    /**
     * The offset argument fills the since query and is left out when null. count is an int, so
     * limit is always sent.
     */
    @GET("/api/app/notification")
    j0.a.d<NotificationBundle> getNotifications(@Query("since") Integer offset, @Query("limit") int count);

    @GET("/api/app/find/emoticon/{attachmentId}")
    j0.a.d<EmoticonIdBundle> findEmoticon(@Path("attachmentId") int attachmentId);

    @FormUrlEncoded
    @POST("/api/app/article/{slug}")
    j0.a.d<Empty> postArticle(@Path("slug") String slug, @FieldMap Map<String, String> fields);

    /**
     * Sends only the password as a form field with PUT, unlike the PATCH overload, which carries a
     * whole field map.
     */
    @FormUrlEncoded
    @PUT("/api/app/article/{slug}/{postId}")
    j0.a.d<Empty> editArticle(@Field("password") String password, @Path("slug") String slug, @Path("postId") Integer postId);

    @FormUrlEncoded
    @PUT("/api/app/comment/{slug}/{postId}/{commentId}")
    j0.a.d<Empty> editComment(@Field("password") String password, @Path("slug") String slug, @Path("postId") Integer postId,
            @Path("commentId") Long commentId);

    @GET("/api/app/list/emoticon")
    j0.a.d<List<EmoticonSet>> fetchEmoticonSets();

    /**
     * The recaptchaResponse argument travels as the g-recaptcha-response form field next to value.
     */
    @FormUrlEncoded
    @PATCH("/api/app/rate/{slug}/{postId}")
    j0.a.d<Rating> rateArticle(@Path("slug") String slug, @Path("postId") int postId, @Field("value") int ratingCode,
            @Field("g-recaptcha-response") String recaptchaResponse);

    @PUT("/api/app/article/{slug}/{articleId}/setHeadline")
    j0.a.d<Empty> setHeadline(@Path("slug") String slug, @Path("articleId") Integer articleId, @Query("value") int ratingCode);

    @PUT("/api/app/article/{slug}/{articleId}/setLive")
    j0.a.d<Empty> setLive(@Path("slug") String slug, @Path("articleId") Integer articleId, @Query("value") int ratingCode);

    /**
     * Requests the same path as AppApi.getCurrentUser but takes no token argument.
     */
    @GET("/api/app/user/token")
    j0.a.d<User> fetchPoints();

    /**
     * Every String query argument that is null is left out of the URL. count is an int and always
     * goes out as limit.
     */
    @GET("/api/app/list/channel/{slug}")
    j0.a.d<ArticlesBundle> getArticles(@Path("slug") String slug, @Query("mode") String mode, @Query("category") String category,
            @Query("since") String since, @Query("limit") int count, @Query("target") String target, @Query("keyword") String keyword);

    @GET("/api/app/list/channels/my")
    j0.a.d<List<Channel>> getFavoriteChannels();

    @DELETE("/api/app/subscribe/{slug}")
    j0.a.d<Result> unsubscribeChannel(@Path("slug") String slug);

    default j0.a.d<Result> deleteFavorite(String slug) {
        return unsubscribeChannel(slug);
    }

    @GET("/api/app/list/comment/{slug}/{postId}")
    j0.a.d<List<Comment>> getComments(@Path("slug") String slug, @Path("postId") Integer postId, @Query("since") Long since, @Query("limit") int count);

    @FormUrlEncoded
    @PATCH("/api/app/comment/{slug}/{articleId}/{commentId}")
    j0.a.d<Comment> editComment(@Path("slug") String slug, @Path("articleId") int articleId, @Path("commentId") long commentId,
            @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/api/app/channels/{slug}/users/block")
    j0.a.d<Block> blockUser(@Path("slug") String slug, @FieldMap Map<String, String> fields);

    @PUT("/api/app/article/{slug}/{articleId}/notice")
    j0.a.d<Empty> setNotice(@Path("slug") String slug, @Path("articleId") Integer articleId, @Query("value") int ratingCode);

    /**
     * slot is sent as query i and type as t. ChannelAdMapper passes its JSON request string and
     * computed mask in these two positions to a getAds call.
     */
    @GET("/api/pagead")
    j0.a.d<AdBundle> getAds(@Query("i") String slot, @Query("t") int type);
}
