/*
 * Performs one of five actions on the Comment in extra for the ArticleActivity in target, chosen
 * by kind, and returns Unit as a Kotlin no-argument function. Kind 0 copies the comment text, 1
 * stores a block record for its emoticon, 2 opens UserRecentActivity for its author fields, 3
 * hands the comment to ArticleActivity.handleComment, and 4 opens a report page in
 * WebViewActivity. Each kind casts extra to Comment. Throwables that escape the switch are
 * rethrown unchanged.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.UserBlockDao;
import app.dao.UserBlockDaoImpl;
import app.enums.BlockType;
import app.article.IntentLauncher;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserBlockDatabase_Impl;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.user_recent.UserRecentActivity;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.model.api.Comment;
import live.arca.android.model.database.UserBlock;

public final class CommentAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public CommentAction(int kind, Object target, Object extra) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Unit invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = (ArticleActivity) this.target;
                    String content = ((Comment) this.extra).getContent();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // A missing clipboard service or null content skips the copy. An exception
                    // from setPrimaryClip is caught and dropped, so a failed copy still returns
                    // Unit.
                    if (clipboard != null && content != null) {
                        try {
                            clipboard.setPrimaryClip(ClipData.newPlainText("label", content));
                        } catch (Exception ignored) {
                        }
                    } else {
                        new NullPointerException();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Only comments with an attachment id get a block record; an id of 57, for
                    // example, is stored as the string "57".
                    Integer attachmentId = ((Comment) this.extra).getAttachmentId();
                    if (attachmentId != null) {
                        String value = String.valueOf(attachmentId.intValue());
                        if (value != null) {
                            ArticleActivity activity = (ArticleActivity) this.target;
                            // The shared database is built only on first use, inside a lock on the
                            // object that l0.o.c.m.a returns for the class. Later calls reuse
                            // UserBlockDatabase.instance.
                            if (UserBlockDatabase.instance == null) {
                                synchronized (l0.o.c.m.a(UserBlockDatabase.class)) {
                                    h0.t.i.a builder = MediaSessionCompat.v(activity, UserBlockDatabase.class, "user_blocks.db");
                                    builder.c();
                                    UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
                                }
                            }
                            UserBlockDatabase database = UserBlockDatabase.instance;
                            UserBlockDatabase_Impl impl = (UserBlockDatabase_Impl) database;
                            UserBlockDao dao;
                            // The DAO is created lazily with double-checked locking on impl. The
                            // second null test inside the lock keeps two threads from each
                            // creating a UserBlockDaoImpl.
                            if (impl.userBlockDao != null) {
                                dao = impl.userBlockDao;
                            } else {
                                synchronized (impl) {
                                    if (impl.userBlockDao == null) {
                                        impl.userBlockDao = new UserBlockDaoImpl(impl);
                                    }
                                    dao = impl.userBlockDao;
                                }
                            }
                            // A new UserBlock of type EMOTICON is inserted with the id string. The
                            // insert's result goes through g.g1 and then g.h together with the
                            // activity.
                            i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.g1(dao.insert(new UserBlock(BlockType.EMOTICON, value))),
                                    (ArticleActivity) this.target);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ArticleActivity activity = (ArticleActivity) this.target;
                    // UserRecentActivity is started with the comment's nickname and public id as
                    // its two extras.
                    IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, UserRecentActivity.class), null);
                    launcher.putExtra("EXTRA_NICKNAME", ((Comment) this.extra).getNickname());
                    launcher.putExtra("EXTRA_PUBLIC_ID", ((Comment) this.extra).getPublicId());
                    launcher.startActivity();
                    return Unit.INSTANCE;
                }
                case 3: {
                    ArticleActivity.handleComment((ArticleActivity) this.target, (Comment) this.extra);
                    return Unit.INSTANCE;
                }
                case 4: {
                    ArticleActivity activity = (ArticleActivity) this.target;
                    IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
                    // The path joins the article id and the comment id: article 12 and comment 34
                    // give /app-webview/report/12/34. The value g.R0 returns for this path is then
                    // URL-encoded in UTF-8 into the goto parameter.
                    String path = "/app-webview/report/" + ((ArticleActivity) this.target).articleId + "/"
                            + ((Comment) this.extra).getId();
                    launcher.putExtra("url",
                            "https://community.example/sso?goto="
                            + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, path), "utf-8"));
                    launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
                    launcher.startActivity();
                    return Unit.INSTANCE;
                }
                default:
                    // Any other kind throws null, a NullPointerException that the outer catch
                    // rethrows.
                    throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
