/*
 * An editing screen for an existing article, built on PostingActivity. initContent needs the
 * articleId argument: it creates an ArticleEditorPresenter, shows loading and subscribes to the
 * user API's article request, with the reload, error and save handlers all built on that
 * presenter. When showArticle is called, it sets up the password field and creates an
 * ArticleCreatePresenter with the article's token or a random one. It then restores the title,
 * attachments and category into the form. onSaved returns result code 801 and finishes; onDestroy
 * runs the editor presenter before the base teardown.
 */
package live.arca.android.features.editarticle;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.id.ViewIds;
import app.enums.ButtonStyle;
import app.ui.base.action.Action;
import app.article.editor.ArticleCreatePresenter;
import app.article.editor.ArticleEditorPresenter;
import app.article.editor.ArticleHtmlParser;
import app.article.editor.ReloadAction;
import app.article.editor.SaveArticleHandler;
import app.article.editor.ShowEditorErrorHandler;
import article.view.ArticleBaseView;
import article.view.ArticleLoadingView;
import article.view.ArticleView;
import app.posting.PostingPresenterList;
import app.posting.PostingActivity;
import app.chat.model.Message;
import app.chat.model.Displayable;
import app.posting.PostingPresenter;
import app.core.Prefs;
import app.rx.SubscriptionBuilder;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.ExternalLinkOpener;

import j0.a.d;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Category;
import live.arca.android.view.borderlayout.BorderLayout;

public final class EditArticleActivity extends PostingActivity implements ArticleView {
    
    public HashMap viewCache9;

    /**
     * This is returned by getExtraLayoutId.
     */
    public final Integer bannerLayoutId = live.arca.android.R.layout.view_edit_article_banner;

    public final String titleKey = "edit_article.title";

    /**
     * This stays null until showArticle runs, so getPresenter and getPresenter2 both return null
     * before the article loads.
     */
    public ArticleLoadingView presenter;

    /**
     * Set in initContent and run in onDestroy. It stays null when initContent finds no articleId.
     */
    public ArticleBaseView editPresenter;

    /**
     * Kept so the open-in-browser click can build the edit URL.
     */
    public int articleId;

    @Override
    public Integer getExtraLayoutId() {
        return this.bannerLayoutId;
    }

    @Override
    public Action getPresenter() {
        return presenter;
    }

    @Override
    public ArticleLoadingView getPresenter2() {
        return presenter;
    }

    @Override
    public String getNavigationTitleKey() {
        return this.titleKey;
    }

    @Override
    public void onSaved() {
        // 801 is the result code returned to the caller after a save.
        this.setResult(801);
        this.finish();
    }

    @Override
    public void showMessage(String message) {
        // A null message finishes the screen straight away. Otherwise the dialog turns off
        // outside-touch dismissal and cancelling, so OK, which also finishes the screen, is the
        // way to close it.
        if (message != null) {
            ActionDialog dialog = ActionDialog.create(this);
            dialog.title = message;
            dialog.setDismissOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.addDialogButtonWithAction(ButtonStyle.OK, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    EditArticleActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
            dialog.show();
        } else {
            this.finish();
        }

    }

    @Override
    public void savePosting(String title, List<? extends Displayable> items, String token, Category category) {
        ActionDialog dialog = ActionDialog.create(this);
        // The caution dialog's OK finishes the screen, and Cancel leaves the user on it.
        dialog.title = ContextResourcesKt.getStringByName(this, "edit_article.finish_caution");
        dialog.addDialogButtonWithAction(ButtonStyle.OK, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EditArticleActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        dialog.addDialogButton(ButtonStyle.CANCEL);
        dialog.show();
    }

    @Override
    public String getPassword() {
        AppCompatEditText passwordField = (AppCompatEditText) this._$_findCachedViewById(ViewIds.editEditArticlePassword);
        return i0.f.a.e.c0.g.l0(passwordField);
    }

    @Override
    public void showArticle(Article article, boolean veiled, List<? extends Message> attachments) {
        AppCompatEditText passwordField = (AppCompatEditText) this._$_findCachedViewById(ViewIds.editEditArticlePassword);
        // The callback fills the password field with the stored veil password from Prefs.
        i0.f.a.e.c0.g.m1(passwordField, veiled, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ((AppCompatEditText) EditArticleActivity.this._$_findCachedViewById(ViewIds.editEditArticlePassword))
                        .setText(Prefs.getVeilPassword());
                return Unit.INSTANCE;
            }
        });
        PostingPresenterList adapter = this.articleAdapter;
        // articleAdapter behaves like a Kotlin lateinit property: reading it before it is set
        // throws UninitializedPropertyAccessException, and the throw null after that call is never
        // reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("articleAdapter");
            throw null;
        }

        String slug = this.slug;
        int id = article.getId();
        String token = article.getToken();
        // Random 16-character hex token, used when the article has none
        List chars = l0.l.c_2.o(new l0.p.c_2('a', 'f'), new l0.p.c_2('0', '9'));
        // Each of the 16 characters is drawn uniformly with nextInt(chars.size()). The token is
        // built every time, even when the article already has one.
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            builder.append(((Character) chars.get(random.nextInt(chars.size()))).charValue());
        }
        String fallbackToken = builder.toString();
        String resolvedToken = i0.f.a.e.c0.g.R0(token, fallbackToken);
        this.presenter = new ArticleCreatePresenter(this, adapter, slug, id, resolvedToken);
        String title = article.getTitle();
        // A null title becomes an empty string, so restorePost always gets text.
        String titleText = title == null ? "" : title;
        Category category = new Category(article.getCategory(), article.getCategoryDisplayName(), article.getPreventDelete(), Boolean.FALSE);

        this.restorePost(titleText, attachments, category);
    }

    @Override
    public boolean initContent() {
        Integer articleIdArg = this.getIntArg("articleId");
        if (articleIdArg != null) {
            // The argument is stored in the field for the browser URL and also kept as the local
            // id for the presenter.
            int id = this.articleId = articleIdArg;
            ArticleEditorPresenter editor = new ArticleEditorPresenter(this, this.slug, id);
            // Loading is shown before the request is built, so the screen reports progress while
            // the article is fetched.
            editor.view.showLoading();
            d articleSource = App.getUserApi().getArticle(editor.slug, editor.articleId, Boolean.FALSE).i(ArticleHtmlParser.INSTANCE);
            // ReloadAction, ShowEditorErrorHandler and SaveArticleHandler all wrap the same
            // editor, so results, errors and reloads go back through one presenter.
            SubscriptionBuilder subscription = i0.f.a.e.c0.g.O0(articleSource, new ReloadAction(editor));
            subscription.onError(new ShowEditorErrorHandler(editor));
            j0.a.t.c_2 disposable = subscription.subscribe(new SaveArticleHandler(editor));
            // The disposable is handed on together with the editor only when subscribe returned
            // one.
            if (disposable != null) {
                i0.f.a.e.c0.g.h(disposable, editor);
            }

            this.editPresenter = editor;
            ((BorderLayout) this._$_findCachedViewById(ViewIds.buttonEditArticleOpenBrowser)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EditArticleActivity activity = EditArticleActivity.this;
                    Uri uri = Uri.parse(new StringBuilder("https://community.example/b/")
                            .append(activity.slug).append('/')
                            .append(activity.articleId).append("/edit").toString());
                    ExternalLinkOpener.openInExternalBrowser(activity, uri);
                }
            });
            return true;
        } else {
            // Without an articleId, nothing is loaded and editPresenter stays null.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The editor presenter, if one was created, is run before super.onDestroy.
        Action loader = this.editPresenter;
        if (loader != null) {
            loader.run();
        }

        super.onDestroy();
    }

    /**
     * Same per-id view cache as the other screens: a null lookup is not remembered and is retried
     * next time.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap<>();
        }

        View view = (View) this.viewCache9.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache9.put(id, view);
        }

        return view;
    }
}
