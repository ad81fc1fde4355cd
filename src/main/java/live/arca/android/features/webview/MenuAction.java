/*
 * Runs one of the web view's two menu commands as a no-argument function, which WebViewActivity's
 * options dialog calls when an entry is chosen. Both commands read the activity's url field, which
 * setCurrentUrl keeps pointing at the page that last started loading.
 */
package live.arca.android.features.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import app.article.ExternalLinkOpener;
import app.article.LoggerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;
import kotlin.text.StringsKt;

/**
 * Entries of the web view's "more" menu: kind 0 opens the page in a browser, kind 1 copies its URL.
 */
public final class MenuAction extends Lambda implements Function0<Unit> {
    public final int kind;
    public final Object target;

    @Override
    public final Unit invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            // The target must be a WebViewActivity for both casts to succeed; it serves as the
            // Context for the clipboard lookup and as the source of url.
            Context context = (WebViewActivity) this.target;
            WebViewActivity webViewActivity = (WebViewActivity) this.target;
            try {
                String str = webViewActivity.url;
                // A null url copies an empty string.
                if (str == null) {
                    str = "";
                } else if (StringsKt.startsWith(str, "https://community.example", false)) {
                    // Copy the target page instead of the single sign-on address
                    try {
                        Uri parse = Uri.parse(str);
                        if (Intrinsics.areEqual(parse.getPath(), "/sso")) {
                            str = "https://community.example" + parse.getQueryParameter("goto");
                        }
                    } catch (Exception unused) {
                    }
                }
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // str cannot be null at this point, so only a missing clipboard service skips the
                // copy; any exception in this block is swallowed without logging.
                if (clipboardManager != null && str != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("label", str));
                }
            } catch (Exception unused) {
            }
            return Unit.INSTANCE;
        }
        WebViewActivity webViewActivity = (WebViewActivity) this.target;
        try {
            // Kind 0 opens the current url outside the app; a parse or open failure is logged by
            // its message, and the menu action still completes.
            Uri parse = Uri.parse(webViewActivity.url);
            ExternalLinkOpener.openInExternalBrowser(webViewActivity, parse);
        } catch (Exception e) {
            LoggerKt.log(e.getMessage());
        }
        return Unit.INSTANCE;
    }

    public MenuAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
