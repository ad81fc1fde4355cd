/*
 * Sends an edited article to the API through editArticle, addressing it by the inherited slug and
 * this article id. It uses the upload token both as the request's token parameter and as the
 * channel id. publish shows the loading indicator and builds a form of title, HTML content,
 * password, category and a prevent-delete flag. It passes HideProgressAction along with the
 * request, then attaches PublishErrorHandler for failures and subscribes PublishSuccessHandler for
 * success. The subscription handle, when one is returned, is then registered with this presenter.
 */
package app.article.editor;

import app.article.ArticleHtml;
import app.article.RequestParams;
import app.chat.model.Message;
import app.chat.view.MessageListView;
import app.posting.PostingPresenter;
import app.rx.SubscriptionBuilder;

import article.view.ArticleLoadingView;
import article.view.ArticleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.api.Category;
import live.arca.android.model.api.Empty;
import live.arca.android.model.exception.RetrofitException;

public final class ArticleCreatePresenter extends PostingPresenter implements ArticleLoadingView {
    public final ArticleView articleView;
    public final int articleId;
    public final String uploadToken;

    /**
     * Hides the article view's loading indicator; publish hands it, together with the editArticle
     * call, to the helper that sets up the request.
     */
    public final class HideProgressAction extends h implements l0.o.b.a {
        public HideProgressAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            ArticleCreatePresenter.this.articleView.hideLoading();
            return k.a;
        }
    }

    /**
     * Casts the failure to RetrofitException and passes it, with fixed extra arguments, to a
     * shared helper along with the article view.
     */
    public final class PublishErrorHandler extends h implements l {
        public PublishErrorHandler() {
            super(1);
        }

        @Override
        public Object a(Object obj) {
            RetrofitException retrofitException = (RetrofitException) obj;
            g.e(retrofitException, "ex");
            i0.f.a.e.c0.g.p1(ArticleCreatePresenter.this.articleView, retrofitException, false, null, 6, null);
            return k.a;
        }
    }

    /**
     * The response body is empty, so it is only checked and then dropped before the view is told
     * the article was saved.
     */
    public final class PublishSuccessHandler extends h implements l {
        public PublishSuccessHandler() {
            super(1);
        }

        @Override
        public Object a(Object obj) {
            g.e((Empty) obj, "it");
            ArticleCreatePresenter.this.articleView.onSaved();
            return k.a;
        }
    }

    public ArticleCreatePresenter(ArticleView view, MessageListView adapter, String slug, int articleId, String uploadToken) {
        super(view, adapter, slug, uploadToken);
        g.e(view, "view");
        g.e(adapter, "adapter");
        g.e(slug, "slug");
        g.e(uploadToken, "uploadToken");
        this.articleView = view;
        this.articleId = articleId;
        this.uploadToken = uploadToken;
    }

    /**
     * The channel id is the upload token, the same value publish sends as the token parameter, not
     * the slug.
     */
    @Override
    public String getChannelId() {
        return this.uploadToken;
    }

    /**
     * category may be null, and then both the category and the agreePreventDelete values are
     * derived from null instead of from the category.
     */
    @Override
    public void publish(String title, Category category, List<? extends Message> items) {
        g.e(title, "title");
        g.e(items, "items");
        this.articleView.showLoading();
        RequestParams requestParams = new RequestParams();
        requestParams.params = new HashMap<>();
        requestParams.addParam("token", this.uploadToken);
        requestParams.addParam("contentType", "html");
        requestParams.addParam("title", title);
        ArticleHtml instance = ArticleHtml.instance;
        // The message items become HTML through ArticleHtml.toParagraphs, which is why contentType
        // is sent as html.
        requestParams.addParam("content", instance.toParagraphs(items));
        // The author's password, which an article written without signing in needs.
        requestParams.addParam("password", this.articleView.getPassword());
        requestParams.addParam("category", category != null ? category.getId() : null);
        // The prevent-delete value is computed from the category's getPreventDelete setting, with
        // "on" passed to a helper; with no category, null is passed in its place.
        requestParams.addParam("agreePreventDelete", i0.f.a.e.c0.g.p0(category != null ? category.getPreventDelete() : null, "on", null));
        Map<String, String> params = requestParams.build();
        SubscriptionBuilder subscription = i0.f.a.e.c0.g.M0(App.getApiClient().editArticle(this.slug, this.articleId, params), new HideProgressAction());
        subscription.onError(new PublishErrorHandler());
        // subscribe can return null, so only a non-null handle is registered with this presenter.
        j0.a.t.c_2 disposable = subscription.subscribe(new PublishSuccessHandler());
        if (disposable != null) {
            i0.f.a.e.c0.g.h(disposable, this);
        }
    }
}
