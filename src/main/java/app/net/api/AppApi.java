package app.net.api;

import java.util.List;

import live.arca.android.model.api.Channel;
import live.arca.android.model.api.Empty;
import live.arca.android.model.api.Result;
import live.arca.android.model.api.User;
import live.arca.android.model.api.Version;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.bundle.NoticeBundle;

import r0.l0.m;
import r0.l0.q;

public interface AppApi {
    /**
     * The version string is part of the path, so changing it changes which endpoint is queried.
     */
    @r0.l0.e("/api/app/version/0.8.281")
    j0.a.d<Version> getVersion();

    @r0.l0.d
    @m("/api/app/push/register")
    j0.a.d<Empty> registerPush(@r0.l0.h("Authorization") String token, @r0.l0.b("pushToken") String pushToken);

    @m("/api/app/user/logout")
    j0.a.d<Result> logout(@r0.l0.h("Authorization") String token);

    @r0.l0.d
    @m("/api/app/user/login")
    j0.a.d<User> login(@r0.l0.b("username") String nickname, @r0.l0.b("password") String password);

    @r0.l0.e("/api/app/list/channels")
    j0.a.d<List<Channel>> getChannels();

    @r0.l0.e("/api/app/user/token")
    j0.a.d<User> getCurrentUser(@r0.l0.h("Authorization") String token);

    @r0.l0.e("/api/notice")
    j0.a.d<NoticeBundle> getNotice();

    @r0.l0.e("/api/app/list/channel/{slug}/notice")
    j0.a.d<ArticlesBundle> getChannelNotices(@q("slug") String slug);

    @r0.l0.e("/api/app/list/channels/main")
    j0.a.d<List<Channel>> getMainChannels();
}
