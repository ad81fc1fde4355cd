/*
 * Runs one of four channel-screen actions, chosen by kind, for the ChannelActivity in target, and
 * returns Unit as a Kotlin no-argument function. Kinds 0 and 1 open WebViewActivity on the sso
 * address, whose goto parameter carries the channel's blocked or audit page. Kind 2 hands the
 * channel's web address to ExternalLinkOpener, and kind 3 opens ChannelInfoActivity. Kinds 0, 1
 * and 3 take the slug from the activity's presenter, while kind 2 reads the activity's own slug
 * field. Any throwable leaving the switch is rethrown unchanged.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.net.URLEncoder;

import app.channel.actions.view.ChannelView;
import app.article.ExternalLinkOpener;
import app.article.IntentLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import live.arca.android.features.channel.ChannelActivity;
import live.arca.android.features.channelinfo.ChannelInfoActivity;
import live.arca.android.features.webview.WebViewActivity;

public final class ChannelActionTask extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ChannelActionTask(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    ChannelActivity activity = (ChannelActivity) this.target;
                    IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
                    StringBuilder builder = new StringBuilder().append("/app-webview/b/");
                    ChannelView channel = ((ChannelActivity) this.target).presenter;
                    // If there is no presenter, StringBuilder appends the text null, so the path
                    // becomes /app-webview/b/null/blocked.
                    String path = builder.append(channel != null ? channel.getSlug() : null).append("/blocked").toString();
                    launcher.putExtra("url", "https://community.example/sso?goto="
                            + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, path), "utf-8"));
                    launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
                    launcher.startActivity();
                    return Unit.INSTANCE;
                }
                case 1: {
                    ChannelActivity activity = (ChannelActivity) this.target;
                    IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
                    StringBuilder builder = new StringBuilder().append("/app-webview/b/");
                    ChannelView channel = ((ChannelActivity) this.target).presenter;
                    // Kind 1 repeats the steps of kind 0 and differs only in the audit suffix.
                    String path = builder.append(channel != null ? channel.getSlug() : null).append("/audit").toString();
                    launcher.putExtra("url", "https://community.example/sso?goto="
                            + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, path), "utf-8"));
                    launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
                    launcher.startActivity();
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChannelActivity activity = (ChannelActivity) this.target;
                    try {
                        Uri uri = Uri.parse("https://community.example/b/" + ((ChannelActivity) this.target).slug);
                        // A non-null message from open, or the message of any exception raised
                        // while parsing or opening, is passed to g.o1 with the activity. The inner
                        // catch keeps kind 2 from reaching the outer rethrow.
                        String message = ExternalLinkOpener.open(activity, uri);
                        if (message != null) {
                            i0.f.a.e.c0.g.o1((ChannelActivity) this.target, message, false, null, 6, null);
                        }
                    } catch (Exception e) {
                        i0.f.a.e.c0.g.o1((ChannelActivity) this.target, e.getMessage(), false, null, 6, null);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ChannelActivity activity = (ChannelActivity) this.target;
                    IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, ChannelInfoActivity.class), null);
                    ChannelView channel = ((ChannelActivity) this.target).presenter;
                    // This extra is null when the presenter is missing.
                    launcher.putExtra("slug", channel != null ? channel.getSlug() : null);
                    launcher.startActivity();
                    return Unit.INSTANCE;
                }
                default:
                    // Unknown kinds throw null, which raises a NullPointerException that the outer
                    // catch then rethrows.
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
