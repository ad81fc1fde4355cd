/*
 * Presenter that sends a comment edit to the API client and reports the outcome to its
 * CommentEditView. submit shows loading, builds the request parameters, and subscribes to the edit
 * call. HideLoadingAction is handed to the call builder, ShowErrorAction handles errors, and
 * SaveCommentAction passes the saved comment to the view. The resulting subscription is handed on
 * together with this presenter, which extends BaseDisposableHost.
 */
package app.comment.edit;

import app.article.RequestParams;
import app.core.Prefs;
import app.rx.SubscriptionBuilder;
import app.base.activity.BaseDisposableHost;

import java.util.HashMap;
import java.util.Map;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.api.Comment;
import live.arca.android.model.exception.RetrofitException;

public final class CommentEditPresenter extends BaseDisposableHost implements CommentSubmitListener {

    public final CommentEditView view;

    public final String slug;
    public final int page;
    public final long commentId;

    public CommentEditPresenter(CommentEditView view, String slug, int page, long commentId){
        this.view = view;
        this.slug = slug;
        this.page = page;
        this.commentId = commentId;
    }

    /**
     * For example, with a stored user token the password parameter is null, so only contentType
     * and content carry values.
     */
    @Override
    public void submit(String content, String password) {
        RequestParams request = new RequestParams();
        request.params = new HashMap<>();
        request.addParam("contentType", "text");
        request.addParam("content", content);
        // the password is only sent without a user token
        request.addParam("password", (Prefs.getLastUserToken() == null) ? password : null);
        Map<String, String> params = request.toMap();

        // Loading is shown before the request starts, so the view is busy for as long as the
        // request runs.
        view.showLoading();
        SubscriptionBuilder call = i0.f.a.e.c0.g.O0(App.getApiClient().editComment(slug, page, commentId, params), new HideLoadingAction());
        call.onError(new CommentEditPresenter.ShowErrorAction());
        j0.a.t.c_2 disposable = call.subscribe(new SaveCommentAction());
        if(disposable != null) i0.f.a.e.c0.g.h(disposable, this);
    }

    private final class ShowErrorAction extends h implements l<RetrofitException, k> {
        ShowErrorAction() {
            super(1);
        }

        @Override
        public final k a(RetrofitException ex) {
            // The message may be null, in which case the dialog's showError keeps its default
            // text.
            view.showError(ex.getMessage());
            return k.a;
        }
    }

    private final class SaveCommentAction extends h implements l<Comment, k> {

        SaveCommentAction() {
            super(1);
        }

        @Override
        public final k a(Comment comment) {
            view.onCommentSaved(comment);
            return k.a;
        }
    }

    private final class HideLoadingAction extends h implements l0.o.b.a<k> {

        HideLoadingAction() {
            super(0);
        }

        @Override
        public k invoke() {
            view.hideLoading();
            return k.a;
        }
    }
}
