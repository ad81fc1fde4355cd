/*
 * Runs one of three link actions for an article screen, chosen by mode. Mode 0 copies the
 * article's full web address to the clipboard, mode 1 opens that address in an external browser,
 * and mode 2 launches WebViewActivity on a single-sign-on report page for the article. Both
 * address-based modes build the address from a fixed host prefix plus ArticleActivity.urlPathOf.
 * Failures in modes 0 and 1 become a message passed to o1 with the activity rather than escaping.
 * Anything thrown elsewhere is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.article.ExternalLinkOpener;
import app.article.IntentLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;

import java.net.URLEncoder;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.webview.WebViewActivity;

public final class ArticleLinkAction extends Lambda implements Function0 {
    public final int mode;
    public final Object $activity;

    public ArticleLinkAction(int i, Object obj) {
        super(0);
        this.mode = i;
        this.$activity = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            int i = this.mode;
            // Holds the mode 0 failure, so a single reporting step afterwards covers both a
            // missing clipboard service and a failing setPrimaryClip.
            Exception e = null;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        ArticleActivity articleActivity = (ArticleActivity) this.$activity;
                        Intrinsics.checkNotNullParameter(articleActivity, "activity");
                        Intrinsics.checkNotNullParameter(WebViewActivity.class, "clazz");
                        IntentLauncher intentLauncher = new IntentLauncher(articleActivity, new Intent(articleActivity, WebViewActivity.class), null);
                        // The report path ends in the article id, so an id of 42 gives
                        // /app-webview/report/42. That path goes through R0 and is then
                        // URL-encoded as the goto query value, so its slashes stay inside that one
                        // parameter.
                        String path = "/app-webview/report/" + ((ArticleActivity) this.$activity).articleId;
                        Intrinsics.checkNotNullParameter(path, "path");
                        intentLauncher.putExtra("url", "https://community.example/sso?goto=" + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, path), "utf-8"));
                        intentLauncher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
                        intentLauncher.startActivity();
                        return Unit.INSTANCE;
                    }
                    throw null;
                } else {
                    try {
                        ArticleActivity activity = (ArticleActivity) this.$activity;
                        Uri uri = Uri.parse("https://community.example" + ArticleActivity.urlPathOf((ArticleActivity) this.$activity));
                        Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(\"${Const.HOST}${urlPath}\")");
                        // A non-null string returned here is passed to o1 in the same way as an
                        // exception message; null skips the report.
                        String str = ExternalLinkOpener.openInExternalBrowser(activity, uri);
                        if (str != null) {
                            i0.f.a.e.c0.g.o1((ArticleActivity) this.$activity, str, false, null, 6, null);
                        }
                    } catch (Exception e1) {
                        i0.f.a.e.c0.g.o1((ArticleActivity) this.$activity, e1.getMessage(), false, null, 6, null);
                    }
                    return Unit.INSTANCE;
                }
            } else {
                Context context = (ArticleActivity) this.$activity;
                String str2 = "https://community.example" + ArticleActivity.urlPathOf((ArticleActivity) this.$activity);
                Intrinsics.checkNotNullParameter(context, "context");
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null && str2 != null) {
                    try {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", str2));
                    } catch (Exception e1) {
                        e = e1;
                    }
                } else {
                    // A missing clipboard service is recorded as a new NullPointerException. That
                    // exception carries no message, so the message check below does not call o1
                    // for it.
                    e = new NullPointerException();
                }
                if (e != null) {
                    String message = e.getMessage();
                    if (message != null) {
                        i0.f.a.e.c0.g.o1((ArticleActivity) this.$activity, message, false, null, 6, null);
                    }
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder.encode) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
