/*
 * Hosts a WebView for an in-app page: shouldSubscribeEvents reads the url argument, optionally
 * fetches a token to append to it, and loads it through loadPage. Every navigation the page
 * attempts passes through resolveUri, which lets plain web loads proceed, posts in-app
 * redirections to the channel bus, resolves ad links through the API service, and sends APK,
 * intent and other schemes to outside activities. The url field tracks the page being loaded; it
 * decides whether the MORE action is visible and is read by the MenuAction entries. onDestroy
 * releases webView and adCall, and the pause and resume callbacks are forwarded to the WebView.
 */
package live.arca.android.features.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.LoggerKt;
import app.base.activity.BaseActivity;
import live.arca.android.ui.webview.point.UserPointBinder;
import app.core.ActionType;
import app.core.ChannelBus;
import app.core.Prefs;
import app.enums.Icon;
import app.enums.TransitionAnim;
import app.enums.Visibility;
import app.rx.SubscriptionBuilder;

import i0.f.a.e.c0.g;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import live.arca.android.R;
import live.arca.android.global.App;
import live.arca.android.model.bundle.TokenBundle;
import live.arca.android.model.data.Redirection;
import live.arca.android.view.navigation.GlobalNavigation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WebViewActivity extends BaseActivity {
    /**
     * Null until shouldSubscribeEvents finds it and again after onDestroy, so every user checks
     * for null first.
     */
    public WebView webView;
    /**
     * The most recent ad-link request; starting a new one cancels the previous one, and onDestroy
     * cancels whichever is still pending.
     */
    public Call<ResponseBody> adCall;
    public HashMap viewCache;
    /**
     * Address of the page currently loading; loadPage's client changes it only through
     * setCurrentUrl.
     */
    public String url = "";

    /**
     * Memoizes findViewById by id and creates the map on first use; a missing view yields null and
     * is searched for again on the next call.
     */
    @Override
    public View findViewCached(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i2);
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(i2, view);
        }
        return view;
    }

    public static final UrlResult access$resolveUri(WebViewActivity webViewActivity, Uri uri) {
        return webViewActivity.resolveUri(uri);
    }

    public static final void access$setCurrentUrl(WebViewActivity webViewActivity, String str) {
        webViewActivity.setCurrentUrl(str);
    }

    /**
     * Fetches the user's points with UserPointBinder as the handler, then passes the resulting
     * disposable, if there is one, together with this activity.
     */
    public static final void access$openPointMenu(WebViewActivity webViewActivity) {
        Disposable disposable = g.m(App.getRepository().fetchPoints(), new UserPointBinder(webViewActivity));
        if (disposable != null) {
            g.i(disposable, webViewActivity, ActionType.TOUCH);
        }
    }

    /**
     * Returns false when setup stops early: either no url argument exists or resolveUri intercepts
     * the first url. The navigation bar is built before these checks because setCurrentUrl changes
     * the visibility of its MORE action.
     */
    @Override
    public boolean shouldSubscribeEvents() {
        setContentLayout(R.layout.activity_web_view);
        GlobalNavigation navigation = initNavigation();
        navigation.showCloseButton();
        navigation.addAction(Icon.MORE);
        String stringArg = getStringArg("url");
        if (stringArg == null) {
            return false;
        }
        setCurrentUrl(stringArg);
        this.webView = (WebView) findViewById(R.id.webViewContainer);
        // With the SSO flag set, a token is fetched before the first load and appended to the url.
        boolean booleanArg = getBooleanArg("EXTRA_SSO_FLAG", false);
        String str = this.url;
        Uri uri;
        if (str != null) {
            try {
                uri = Uri.parse(str);
            } catch (Exception e) {
                uri = null;
            }
        } else {
            uri = null;
        }
        // The first url goes through the same routing as in-page navigation; a blank, unparsable
        // or externally handled url ends setup, and any other result loads it below.
        if (resolveUri(uri) == UrlResult.INTERCEPTED) {
            return false;
        }
        ((AppCompatImageView) findViewCached(ViewIds.buttonWebViewPointNavigation)).setOnClickListener(view -> access$openPointMenu(this));
        if (booleanArg) {
            showLoading();
            SubscriptionBuilder<TokenBundle> tokenRequest = g.O0(App.getRepository().fetchToken(), () -> {
                hideLoading();
                return Unit.INSTANCE;
            });
            // Without a token the page is still loaded, just unauthenticated
            tokenRequest.onError(error -> {
                loadPage(this.url);
                return Unit.INSTANCE;
            });
            Disposable disposable = tokenRequest.subscribe(bundle -> {
                loadPage(this.url + "&token=" + bundle.getToken());
                return Unit.INSTANCE;
            });
            if (disposable != null) {
                g.h(disposable, this);
            }
        } else {
            loadPage(this.url);
        }
        return true;
    }

    @Override
    public void onActionType(Icon actionType) {
        // Only the action at ordinal 2 opens the dialog; both entries get this activity as their
        // target, so they act on the url current when they are chosen.
        if (actionType.ordinal() == 2) {
            ActionDialog create = ActionDialog.create(this);
            create.orientation = 1;
            create.addItem(ContextResourcesKt.getStringByName(this, "webview.show_browser"), new MenuAction(0, this));
            create.addItem(ContextResourcesKt.getStringByName(this, "webview.copy_url"), new MenuAction(1, this));
            create.show();
        }
    }

    /**
     * NAVIGATE lets the WebView load the address itself; INTERCEPTED and AD_CALL mean this class
     * has taken over, so the WebView must not load it.
     */
    public enum UrlResult {
        NAVIGATE,
        INTERCEPTED,
        AD_CALL
    }

    /**
     * The checks run in order: null or about:blank, then plain http, then a path ending in .apk,
     * then https, intent and any other scheme. Most branches have side effects such as starting
     * activities, posting to the bus, finishing this screen or making a network call, so each call
     * should be treated as acting on the page.
     */
    public final UrlResult resolveUri(Uri uri) {
        UrlResult navigate = UrlResult.NAVIGATE;
        UrlResult intercepted = UrlResult.INTERCEPTED;
        if (uri == null || Intrinsics.areEqual(uri.toString(), "about:blank")) {
            return intercepted;
        }
        if (Intrinsics.areEqual(uri.getScheme(), "http")) {
            return navigate;
        }
        String path = uri.getPath();
        if (path != null && StringsKt.endsWith(path, ".apk", false)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
            return intercepted;
        } else if (Intrinsics.areEqual(uri.getScheme(), "https")) {
            // A non-null Redirection means the link maps to an in-app destination; it is posted on
            // ChannelBus and this screen closes without animation.
            Redirection redirection = Redirection.Companion.create(uri);
            if (redirection != null) {
                ChannelBus.post(redirection);
                finishWithTransition(TransitionAnim.NONE);
                return intercepted;
            } else if (Intrinsics.areEqual(uri.getHost(), "community.example")) {
                String path2 = uri.getPath();
                if (path2 != null && StringsKt.startsWith(path2, "/api/ads", false)) {
                    Call<ResponseBody> previousCall = this.adCall;
                    if (previousCall != null) {
                        // The previous ad request is cancelled only if it has not been cancelled
                        // already.
                        Call<ResponseBody> pendingCall = previousCall.isCanceled() ? null : previousCall;
                        if (pendingCall != null) {
                            pendingCall.cancel();
                        }
                    }
                    Call<ResponseBody> adRequest = App.getApiService().fetchAdUrl(uri.toString(), "live.arca.android/0.8.281", null);
                    adRequest.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // If onDestroy has already cleared webView, the response is dropped.
                            WebView view = WebViewActivity.this.webView;
                            if (view != null) {
                                // Load the address the ad request finally ended up at
                                view.loadUrl(response.raw().request().url().toString());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failed ad request closes the screen without animation.
                            WebViewActivity.this.finishWithTransition(TransitionAnim.NONE);
                        }
                    });
                    // Returning AD_CALL keeps the WebView from loading the ad address directly;
                    // the callback loads the final address instead.
                    this.adCall = adRequest;
                    return UrlResult.AD_CALL;
                }
            }
            // The point navigation button belongs only to these two boards
            boolean isPointPage;
            String path3 = uri.getPath();
            if (path3 != null) {
                int hashCode = path3.hashCode();
                // A path counts as a point page only if it equals one of the two literal board
                // paths; the numeric comparison only picks which equals check runs.
                if (hashCode != 647269416 ? hashCode == 1657305611 && path3.equals("/app-webview/b/namugame") : path3.equals("/app-webview/b/thermometer")) {
                    isPointPage = true;
                } else {
                    isPointPage = false;
                }
            } else {
                isPointPage = false;
            }
            LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.layoutWebViewPointNavigation);
            // Passes the layout, whether a saved user token exists and the page is a point page,
            // and a callback that opens the point menu.
            g.m1(linearLayout, Prefs.getLastUserToken() != null && isPointPage, () -> {
                access$openPointMenu(this);
                return Unit.INSTANCE;
            });
            return navigate;
        } else if (Intrinsics.areEqual(uri.getScheme(), "intent")) {
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME; clearing the component and selector means
                // the parsed link cannot name a specific activity to start.
                Intent parseUri = Intent.parseUri(uri.toString(), 1);
                parseUri.setComponent(null);
                parseUri.setSelector(null);
                String str = parseUri.getPackage();
                if ((str != null ? getPackageManager().getLaunchIntentForPackage(str) : null) != null) {
                    startActivity(parseUri);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    StringBuilder sb = new StringBuilder();
                    sb.append("market://details?id=");
                    sb.append(parseUri.getPackage());
                    intent2.setData(Uri.parse(sb.toString()));
                    startActivity(intent2);
                }
            } catch (Exception unused) {
            }
            // Failures to parse or start are ignored, and the link is still reported as handled.
            return intercepted;
        } else {
            // Any other scheme, such as mailto: or tel:, is offered to the system; a missing
            // handler is only logged.
            try {
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.setData(uri);
                startActivity(intent3);
            } catch (Exception e) {
                LoggerKt.log(e.getMessage());
            }
            return intercepted;
        }
    }

    public final void setCurrentUrl(String str) {
        this.url = str;
        try {
            Uri parse = Uri.parse(str);
            String path = parse.getPath();
            if (path == null || !StringsKt.startsWith(path, "/app-webview", false)) {
                getNavigation().setActionVisibility(Icon.MORE, Visibility.VISIBLE);
            } else {
                getNavigation().setActionVisibility(Icon.MORE, Visibility.HIDDEN);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Reapplies the settings on every call, starts the load, then installs the page and chrome
     * clients; it does nothing if webView is null.
     */
    public final void loadPage(String str) {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            WebSettings webSettings = webView2.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            String userAgentString = webSettings.getUserAgentString();
            // Strips the "; wv" token that marks an Android WebView in its user agent, so pages
            // see a browser-style agent.
            webSettings.setUserAgentString(StringsKt.replace(userAgentString, "; wv", "", false));
            webView2.loadUrl(str);
            webView2.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String str) {
                    WebViewActivity.this.getNavigation().setTitle(webView != null ? webView.getTitle() : null);
                }

                @Override
                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    // Each page start records the new address, which also updates the visibility
                    // of MORE, and shows the loading text until the page has a title.
                    WebViewActivity.access$setCurrentUrl(WebViewActivity.this, str);
                    GlobalNavigation navigation = WebViewActivity.this.getNavigation();
                    String title = webView.getTitle();
                    if (title == null) {
                        title = ContextResourcesKt.getStringByName(WebViewActivity.this, "common.loading");
                    }
                    navigation.setTitle(title);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                    // From API 24 this overload decides: any result other than NAVIGATE returns
                    // true and stops the WebView's own load.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && WebViewActivity.access$resolveUri(WebViewActivity.this,
                            webResourceRequest != null ? webResourceRequest.getUrl() : null) != UrlResult.NAVIGATE;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    // Below API 24 only this string overload does the check; an unparsable url
                    // lets the WebView proceed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        try {
                            if (WebViewActivity.access$resolveUri(WebViewActivity.this, Uri.parse(str)) != UrlResult.NAVIGATE) {
                                return true;
                            }
                        } catch (Exception unused) {
                        }
                    }
                    return false;
                }
            });
            webView2.setWebChromeClient(new WebChromeClient());
        }
    }

    /**
     * The WebView is destroyed and the field cleared, so a late ad response finds null; any
     * pending ad request is then cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.destroy();
        }
        this.webView = null;
        Call<ResponseBody> previousCall = this.adCall;
        if (previousCall != null) {
            Call<ResponseBody> pendingCall = previousCall.isCanceled() ? null : previousCall;
            if (pendingCall != null) {
                pendingCall.cancel();
            }
        }
        this.adCall = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Pauses this WebView; pauseTimers below applies to every WebView in the process, not
            // only this one.
            webView2.onPause();
        }
        WebView webView3 = this.webView;
        if (webView3 != null) {
            webView3.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        // Resumes this WebView and the process-wide WebView timers that onPause stopped.
        super.onResume();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.onResume();
        }
        WebView webView3 = this.webView;
        if (webView3 != null) {
            webView3.resumeTimers();
        }
    }
}
