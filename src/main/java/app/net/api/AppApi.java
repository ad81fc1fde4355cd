/*
 * Declares Retrofit endpoints for app-level calls: version lookup, push-token registration,
 * sign-in and sign-out, the current user, channel lists and notices. Each annotated method maps to
 * one HTTP request. Each default method just returns the call of one annotated method, so either
 * name yields the same request.
 */
package app.net.api;

import java.util.List;

import live.arca.android.model.api.Channel;
import live.arca.android.model.api.Empty;
import live.arca.android.model.api.Result;
import live.arca.android.model.api.User;
import live.arca.android.model.api.Version;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.bundle.NoticeBundle;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AppApi {
    @GET("/api/app/version/0.8.281")
    j0.a.d<Version> getVersion();

    default j0.a.d<Version> checkVersion() {
        return getVersion();
    }

    @FormUrlEncoded
    @POST("/api/app/push/register")
    j0.a.d<Empty> updateToken(@Header("Authorization") String token, @Field("pushToken") String pushToken);

    default j0.a.d<Empty> registerDevice(String token, String pushToken) {
        return updateToken(token, pushToken);
    }

    /**
     * Retrofit sends the token as the Authorization header exactly as passed, so callers supply
     * the full header value.
     */
    @POST("/api/app/user/logout")
    j0.a.d<Result> logout(@Header("Authorization") String token);

    /**
     * The nickname argument goes out under the form field name username.
     */
    @FormUrlEncoded
    @POST("/api/app/user/login")
    j0.a.d<User> signIn(@Field("username") String nickname, @Field("password") String password);

    @GET("/api/app/list/channels")
    j0.a.d<List<Channel>> getChannels();

    default j0.a.d<List<Channel>> searchChannels() {
        return getChannels();
    }

    @GET("/api/app/user/token")
    j0.a.d<User> getCurrentUser(@Header("Authorization") String token);

    @GET("/api/notice")
    j0.a.d<NoticeBundle> getNotice();

    default j0.a.d<NoticeBundle> getNotices() {
        return getNotice();
    }

    @GET("/api/app/list/channel/{slug}/notice")
    j0.a.d<ArticlesBundle> getChannelArticles(@Path("slug") String slug);

    @GET("/api/app/list/channels/main")
    j0.a.d<List<Channel>> getMainChannels();
}
