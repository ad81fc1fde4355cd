/*
 * Turns a text or emoticon pick into a comment request for one post, as a reply when it was built
 * with a parent comment. Each submit builds request parameters, checks credentials, then creates
 * an AttestManager; when its challenge step fires, the presenter adds identity, parent and captcha
 * fields, sends the request and reports success or failure back to the view. The running verifier
 * and the request subscription are held in fields, so a second send is ignored while one is
 * pending and run() can cancel both when the dialog goes away.
 */
package app.ui.postcomment.dialog;

import android.content.Context;

import app.article.AttestFailureHandler;
import app.article.AttestManager;
import app.article.AttestSuccessHandler;
import app.article.ContextResourcesKt;
import app.article.RequestParams;
import app.base.activity.BaseDisposableHost;
import app.core.Prefs;
import app.enums.HttpStatus;

import i0.f.a.d.e.o.o;
import i0.f.a.d.e.o.x;
import i0.f.a.d.e.o.y;
import i0.f.a.d.m.e0;
import i0.f.a.d.m.j;
import i0.f.a.e.c0.g;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.b.Function1;
import l0.o.c.Lambda;

import live.arca.android.global.App;
import live.arca.android.model.api.Comment;
import live.arca.android.model.api.Emoticon;
import live.arca.android.model.exception.RetrofitException;

import unnamed.DialogStepAction;

public final class PostCommentPresenter extends BaseDisposableHost implements CommentSubmitListener {
    /**
     * The most recent verifier; it is dismissed before a new one is made and again in run().
     */
    public AttestManager captchaVerifier;
    /**
     * Subscription of the in-flight send; while it is not disposed, sendComment returns without
     * doing anything.
     */
    public Disposable disposable;
    public final PostCommentView view;
    public final String slug;
    public final int id;
    public final Comment comment;
    /**
     * Read once per send and passed to AttestManager; onFinish sets it true, so later sends from
     * this presenter pass true.
     */
    public boolean retryEnabled;

    public PostCommentPresenter(PostCommentView view, String slug, int id, Comment comment,
                                boolean retryEnabled) {
        super();
        this.view = view;
        this.slug = slug;
        this.id = id;
        this.comment = comment;
        this.retryEnabled = retryEnabled;
    }

    @Override
    public void submitTextComment(String commentText, String veil, String nickname,
                                  String password) {
        // Empty text is rejected with a localized alert before any request or loading state
        // starts.
        if (commentText.length() == 0) {
            PostCommentView view = this.view;
            view.showMessage(ContextResourcesKt.getStringByName(view.getContext(),
                    "post.comment.alert.empty_text_comment"));
            return;
        }


        RequestParams params = new RequestParams();
        params.params = new HashMap<>();
        // Content type and text go in first; identity, parentId and captcha are added later in
        // showChallenge.
        params.addParam("contentType", "text");
        params.addParam("content", commentText);

        sendComment(veil, nickname, password, params);
    }

    @Override
    public void submitEmoticonComment(int emoticonId, Emoticon emoticon, String veil,
                                      String nickname, String password) {
        RequestParams params = new RequestParams();
        params.params = new HashMap<>();
        params.addParam("contentType", "emoticon");
        // Both ids are sent as decimal strings: the picked emoticonId, and the emoticon's own id
        // as attachmentId.
        params.addParam("emoticonId", String.valueOf(emoticonId));
        params.addParam("attachmentId", String.valueOf(emoticon.getId()));

        sendComment(veil, nickname, password, params);
    }


    public final void sendComment(String veil, String nickname, String password, RequestParams params) {
        // A live subscription means a send is still in flight, so repeated taps send only once; a
        // null or disposed one lets the send through.
        if (this.disposable != null) {
            if (!this.disposable.isDisposed()) return;
        }

        // Credentials are accepted when a veil is present, or when both nickname and password are
        // non-empty; for example no veil, nickname "a" and an empty password falls through to the
        // empty_veil alert at the end.
        if (veil != null ||
                (nickname != null && nickname.length() > 0
                        && password != null && password.length() > 0)) {

            this.view.showLoading();

            // Only one verifier is kept alive; the old one is dismissed before a new one replaces
            // it below.
            if (this.captchaVerifier != null) this.captchaVerifier.dismiss();

            Context context = this.view.getContext();
            // The value at call time is what AttestManager gets; onFinish changing the field
            // affects only later sends.
            final boolean retryEnabled = this.retryEnabled;
            AttestManager.AttestListener listener =
                    new AttestManager.AttestListener() {
                        @Override
                        public void onError(Exception ex) {
                            PostCommentPresenter.this.view.hideLoading();
                            PostCommentPresenter.this.view.showMessage(ex.getMessage());
                        }

                        @Override
                        public void onFinish() {
                            PostCommentPresenter.this.retryEnabled = true;
                        }

                        @Override
                        public void onStart() {
                            // Loading is hidden when the challenge starts and shown again once
                            // showChallenge runs.
                            PostCommentPresenter.this.view.hideLoading();
                        }

                        @Override
                        public void showChallenge(String captchaResponse,
                                                  l0.o.b.a<l0.k> onComplete,
                                                  l0.o.b.a<l0.k> doRetry) {
                            PostCommentPresenter.this.view.showLoading();

                            // Without a veil, the typed nickname and password are saved to Prefs
                            // before sending.
                            Prefs prefs = Prefs.INSTANCE;
                            if (veil == null) {
                                prefs.setVeilNickname(nickname);
                                prefs.setVeilPassword(password);
                            }

                            // Nickname and password are given only when Prefs holds no last user
                            // token; otherwise null is passed for both.
                            params.addParam("nickname", prefs.getLastUserToken() == null ?
                                    nickname : null);
                            params.addParam("password", prefs.getLastUserToken() == null ?
                                    password : null);
                            // parentId is the reply target's id, or null for a top-level comment.
                            params.addParam("parentId", PostCommentPresenter.this.comment == null ?
                                    null : String.valueOf(PostCommentPresenter.this.comment.getId()));
                            params.addParam("g-recaptcha-response", captchaResponse);

                            class PostSuccess extends Lambda implements Function1<Comment, Unit> {
                                @Override
                                public Unit invoke(Comment comment) {
                                    // Success informs the view first, which in PostCommentDialog
                                    // dismisses the dialog, then hides loading and calls
                                    // onComplete for the verifier.
                                    PostCommentPresenter.this.view.onCommentPosted(comment,
                                            PostCommentPresenter.this.comment);
                                    PostCommentPresenter.this.view.hideLoading();
                                    onComplete.invoke();
                                    return Unit.INSTANCE;
                                }

                                PostSuccess() {
                                    super(1);
                                }
                            }

                            class PostFailure extends Lambda implements Function1<RetrofitException, Unit> {
                                @Override
                                public Unit invoke(RetrofitException ex) {
                                    // HTTP 428 triggers the verifier's retry instead of an error;
                                    // any other failure shows its message and completes.
                                    if (ex.getHttpStatus() == HttpStatus.PRECONDITION_REQUIRED) {
                                        doRetry.invoke();
                                    } else {
                                        PostCommentPresenter.this.view.hideLoading();
                                        PostCommentPresenter.this.view.showMessage(ex.getMessage());
                                        onComplete.invoke();
                                    }
                                    return Unit.INSTANCE;
                                }

                                PostFailure() {
                                    super(1);
                                }
                            }

                            j0.a.d request =
                                    App.getUserApi()
                                            .sendComment(PostCommentPresenter.this.slug,
                                                    PostCommentPresenter.this.id,
                                                    params.toMap())
                                            .i(new Function<Comment, Comment>() {
                                                @Override
                                                public Comment apply(Comment comment) {
                                                    // For replies, the returned comment's depth is set
                                                    // one past the parent's, with 0 given as the
                                                    // fallback for a missing parent depth.
                                                    Comment parentComment = PostCommentPresenter.this.comment;
                                                    if (parentComment != null) {
                                                        Integer parentDepth = parentComment.getDepth();
                                                        comment.setDepth(
                                                                ((Number) g.R0(parentDepth, 0)).intValue() + 1);
                                                    }

                                                    return comment;
                                                }
                                            });
                            // Storing the disposable is what lets the guard at the top of
                            // sendComment and run() see this request.
                            PostCommentPresenter.this.disposable =
                                    g.P0(request,
                                            new PostFailure())
                                            .a(new PostSuccess());
                        }
                    };
            AttestManager verifier = new AttestManager(context, retryEnabled, listener);
            // The retry flag decides the path: the attestation branch below, or, when false,
            // showChallenge called at once with a null captcha response.
            if (verifier.retryEnabled) {
                // Runs the attestation task and hands its result or failure to the manager
                i0.f.a.d.e.m.c_2 client = i0.f.a.d.j.c_2.a(verifier.context);
                byte[] nonce = q0.a.a.b.a.a(16);
                i0.f.a.d.e.m.e<i0.f.a.d.j.d.d_2> pendingResult = i0.f.a.d.h.g.i.a(client.g, nonce,
                        "YOUR_API_KEY");
                i0.f.a.d.j.d.a response = new i0.f.a.d.j.d.a();
                y resultConverter = new y(response);
                o.b statusConverter = o.a;
                i0.f.a.d.m.i taskSource = new i0.f.a.d.m.i<>();
                pendingResult.a(new x(pendingResult, taskSource, resultConverter, statusConverter));
                e0 task = taskSource.a;
                AttestSuccessHandler successHandler = new AttestSuccessHandler<>(verifier);
                if (task == null) {
                    throw null;
                }
                task.c(j.a, successHandler);
                AttestFailureHandler failureHandler = new AttestFailureHandler(verifier);
                task.b(j.a, failureHandler);
            } else {
                AttestManager.AttestListener verifierListener = verifier.callback;
                if (verifierListener != null) {
                    // Action codes 0 and 1 fill the onComplete and doRetry slots of showChallenge
                    // respectively.
                    verifierListener.showChallenge(null, new DialogStepAction(0, verifier),
                            new DialogStepAction(1, verifier));
                }
            }
            captchaVerifier = verifier;
            return;
        }

        // Reached only when the credential check fails.
        this.view.showMessage(ContextResourcesKt.getStringByName(this.view.getContext(),
                "post.comment.alert.empty_veil"));
    }


    /**
     * Called on dialog detach: dismisses the verifier, disposes any pending send, and clears both
     * fields so the next sendComment starts unblocked.
     */
    @Override
    public void run() {
        if (this.captchaVerifier != null) {
            this.captchaVerifier.dismiss();
        }
        this.captchaVerifier = null;
        if (this.disposable != null) {
            if (!this.disposable.isDisposed()) {
                Disposable disposable = this.disposable;
                disposable.dispose();
            }
        }
        this.disposable = null;
    }
}
