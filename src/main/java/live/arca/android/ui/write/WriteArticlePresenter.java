/*
 * Publishes a new article in a channel after an attestation or captcha step. publish dismisses any
 * earlier AttestManager and builds a new one whose listener, once asked for a challenge, assembles
 * the form fields and posts the article through the API client, keeping the resulting job in
 * pendingJob. Success, and any failure other than PRECONDITION_REQUIRED, end by calling the
 * challenge's onComplete; PRECONDITION_REQUIRED calls doRetry instead. captchaEnabled is read when
 * a manager is built, is set to true by the listener's onFinish, and can also be set by
 * ChannelBundleBinder. run tears everything down by dismissing the manager and releasing both job
 * fields.
 */
package live.arca.android.ui.write;

import android.content.Context;

import i0.f.a.d.e.o.o;
import i0.f.a.d.e.o.x;
import i0.f.a.d.e.o.y;
import i0.f.a.d.m.e0;
import i0.f.a.d.m.j;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import app.article.ArticleHtml;
import app.article.AttestFailureHandler;
import app.article.AttestManager;
import app.article.AttestSuccessHandler;
import app.article.RequestParams;
import app.core.Prefs;
import app.enums.HttpStatus;
import live.arca.android.global.App;
import live.arca.android.model.api.Category;
import live.arca.android.model.api.Empty;
import live.arca.android.model.exception.RetrofitException;
import app.rx.SubscriptionBuilder;
import app.posting.PostingPresenter;
import app.chat.model.Message;
import app.chat.view.MessageListView;
import app.profile.ProfileDetails;
import app.profile.ProfileRecord;

import unnamed.DialogStepAction;

public final class WriteArticlePresenter extends PostingPresenter implements ProfileRecord {
    /**
     * Passed to each new AttestManager; once onFinish has set it to true, every later publish
     * passes true.
     */
    public boolean captchaEnabled;
    /**
     * Job for the in-flight post; it is replaced on each challenge, cleared by ReleasePendingJob,
     * and released and cleared by run.
     */
    public j0.a.t.c_2 pendingJob;

    public final ProfileDetails view4;
    /**
     * Manager from the latest publish; it is dismissed before a new one replaces it, and again in
     * run.
     */
    public AttestManager uploader;
    /**
     * Only run reads or writes this field, releasing it and setting it to null.
     */
    public j0.a.t.c_2 previousJob;
    /**
     * Sent as the token form field and also returned as the channel id.
     */
    public final String uploadToken;

    public WriteArticlePresenter(ProfileDetails profileDetails, MessageListView messageListView, String slug, String uploadToken) {
        super(profileDetails, messageListView, slug, uploadToken);
        g.e(profileDetails, "view");
        g.e(messageListView, "adapter");
        g.e(slug, "slug");
        g.e(uploadToken, "uploadToken");
        // The listener and getChannelId read these copies directly.
        this.view4 = profileDetails;
        this.uploadToken = uploadToken;
    }

    @Override
    public void publish(final String title, final Category category, final List<? extends Message> items) {
        g.e(title, "title");
        g.e(items, "items");
        final String loginId = ((Prefs) null).getLoginId();
        // Read now, before any asynchronous step, and captured by the listener below.
        final String nickname = this.view4.getNickname();
        final String username = this.view4.getUsername();
        // Loading stays shown until onStart, onError, or a post result hides it.
        this.view4.showLoading();
        AttestManager attestManager = this.uploader;
        if (attestManager != null) {
            attestManager.dismiss();
        }
        Context baseContext = this.view4.getBaseContext();
        boolean captcha = this.captchaEnabled;
        // A single listener serves both paths below; it captures title, category, items and the
        // values read above.
        AttestManager.AttestListener listener = new AttestManager.AttestListener() {
            @Override
            public void onStart() {
                // Hides the loading shown at the start of publish.
                WriteArticlePresenter.this.view4.hideLoading();
            }

            @Override
            public void onFinish() {
                // From now on, every new AttestManager is built with captcha set to true.
                WriteArticlePresenter.this.captchaEnabled = true;
            }

            @Override
            public void onError(Exception exc) {
                i0.f.a.e.c0.g.R(WriteArticlePresenter.this.pendingJob);
                WriteArticlePresenter.this.view4.hideLoading();
                i0.f.a.e.c0.g.o1(WriteArticlePresenter.this.view4, exc.getMessage(), false, null, 6, null);
            }

            @Override
            public void showChallenge(String token, final l0.o.b.a<k> onComplete, final l0.o.b.a<k> doRetry) {
                g.e(onComplete, "onComplete");
                g.e(doRetry, "doRetry");
                WriteArticlePresenter.this.view4.showLoading();
                if (loginId == null) {
                    ((Prefs) null).saveNickname(nickname);
                    ((Prefs) null).savePassword(username);
                }
                RequestParams requestParams = new RequestParams();
                requestParams.params = new HashMap<>();
                requestParams.addParam("token", WriteArticlePresenter.this.uploadToken);
                requestParams.addParam("contentType", "html");
                requestParams.addParam("title", title);
                // The message items are turned into paragraphs by ArticleHtml to form the content
                // field.
                requestParams.addParam("content", ArticleHtml.instance.toParagraphs(items));
                // Nickname and password are only sent when no one is logged in.
                requestParams.addParam("nickname", ((Prefs) null).getLoginId() != null ? null : nickname);
                requestParams.addParam("password", ((Prefs) null).getLoginId() != null ? null : username);
                // A null category yields null as the category id and null as the input to the
                // prevent-delete conversion on the next line.
                requestParams.addParam("category", category != null ? category.getId() : null);
                requestParams.addParam("agreePreventDelete", i0.f.a.e.c0.g.p0(category != null ? category.getPreventDelete() : null, "on", null));
                // Null when the manager went straight to the challenge without attestation.
                requestParams.addParam("g-recaptcha-response", token);
                Map<String, String> map = requestParams.toMap();
                // An earlier job is released before pendingJob is overwritten below: f() is called
                // only when i() returns false, and a null job is skipped.
                j0.a.t.c_2 previous = WriteArticlePresenter.this.pendingJob;
                j0.a.t.c_2 active = null;
                if (previous != null) {
                    if (!previous.i()) {
                        active = previous;
                    }
                    if (active != null) {
                        active.f();
                    }
                }

                // Attached together with the post; when it runs, it applies the same i()/f() check
                // to whatever pendingJob holds at that time, then clears the field.
                final class ReleasePendingJob extends h implements l0.o.b.a<k> {
                    @Override
                    public k invoke() {
                        j0.a.t.c_2 job = WriteArticlePresenter.this.pendingJob;
                        if (job != null) {
                            if (job.i()) {
                                job = null;
                            }
                            if (job != null) {
                                job.f();
                            }
                        }
                        WriteArticlePresenter.this.pendingJob = null;
                        return k.a;
                    }

                    ReleasePendingJob() {
                        super(0);
                    }
                }
                // The post call for this channel's slug and the release action are combined into
                // one builder; the error and success handlers are attached next, and subscribe
                // yields the job.
                SubscriptionBuilder subscription = i0.f.a.e.c0.g.M0(App.getApiClient().postArticle(WriteArticlePresenter.this.slug, map), new ReleasePendingJob());

                final class PublishFailure extends h implements l<RetrofitException, k> {
                    @Override
                    public k a(RetrofitException retrofitException) {
                        g.e(retrofitException, "ex");
                        // On PRECONDITION_REQUIRED only doRetry runs: loading stays shown, and
                        // neither the error display nor onComplete happens.
                        if (retrofitException.getHttpStatus() == HttpStatus.PRECONDITION_REQUIRED) {
                            doRetry.invoke();
                            return k.a;
                        }
                        // Any other failure hides loading, hands the exception to p1 with the
                        // view, and then ends the challenge with onComplete.
                        WriteArticlePresenter.this.view4.hideLoading();
                        i0.f.a.e.c0.g.p1(WriteArticlePresenter.this.view4, retrofitException, false, null, 6, null);
                        onComplete.invoke();
                        return k.a;
                    }

                    PublishFailure() {
                        super(1);
                    }
                }
                subscription.onError(new PublishFailure());

                final class PublishSuccess extends h implements l<Empty, k> {
                    @Override
                    public k a(Empty empty) {
                        g.e(empty, "it");
                        // Success hides loading, tells the view the article is published, and then
                        // ends the challenge with onComplete.
                        WriteArticlePresenter.this.view4.hideLoading();
                        WriteArticlePresenter.this.view4.onPublished();
                        onComplete.invoke();
                        return k.a;
                    }

                    PublishSuccess() {
                        super(1);
                    }
                }
                // The job from subscribe becomes pendingJob, so the next challenge,
                // ReleasePendingJob and run can release it.
                WriteArticlePresenter.this.pendingJob = subscription.subscribe(new PublishSuccess());
            }
        };
        g.e(baseContext, "context");
        g.e(listener, "listener");
        AttestManager attestManager2 = new AttestManager(baseContext, captcha, listener);
        // retryEnabled picks the path. When it is set, an attestation request is built for the
        // manager's context, and its success and failure go to the two handlers that hold the
        // manager. Otherwise the listener is asked for a challenge directly.
        if (attestManager2.retryEnabled) {
            i0.f.a.d.e.m.c_2 client = i0.f.a.d.j.c_2.a(attestManager2.context);
            byte[] nonce = q0.a.a.b.a.a(16);
            i0.f.a.d.e.m.e<i0.f.a.d.j.d.d_2> attestCall = i0.f.a.d.h.g.i.a(client.g, nonce, "YOUR_API_KEY");
            i0.f.a.d.j.d.a response = new i0.f.a.d.j.d.a();
            y converter = new y(response);
            o.b transformer = o.a;
            i0.f.a.d.m.i taskSource = new i0.f.a.d.m.i<>();
            attestCall.a(new x(attestCall, taskSource, converter, transformer));
            e0 task = taskSource.a;
            AttestSuccessHandler attestSuccessHandler = new AttestSuccessHandler<>(attestManager2);
            if (task != null) {
                task.c(j.a, attestSuccessHandler);
                task.b(j.a, new AttestFailureHandler(attestManager2));
            } else {
                throw null;
            }
        } else {
            AttestManager.AttestListener attestListener = attestManager2.callback;
            if (attestListener != null) {
                // With no attestation, the token is null; DialogStepAction 0 fills the onComplete
                // slot and DialogStepAction 1 fills doRetry.
                attestListener.showChallenge(null, new DialogStepAction(0, attestManager2), new DialogStepAction(1, attestManager2));
            }
        }
        // Stored so that a later publish or run can dismiss it.
        this.uploader = attestManager2;
    }

    @Override
    public String getChannelId() {
        // The upload token is also returned as the channel id.
        return this.uploadToken;
    }

    @Override
    public void run() {
        super.run();
        AttestManager attestManager = this.uploader;
        if (attestManager != null) {
            attestManager.dismiss();
        }
        this.uploader = null;
        j0.a.t.c_2 job = this.previousJob;
        if (job != null) {
            // A job for which i() returns true is skipped, so f() is called only on a job that
            // reports false.
            if (job.i()) {
                job = null;
            }
            if (job != null) {
                job.f();
            }
        }
        this.previousJob = null;
        j0.a.t.c_2 job2 = this.pendingJob;
        if (job2 != null) {
            if (job2.i()) {
                job2 = null;
            }
            if (job2 != null) {
                job2.f();
            }
        }
        // Cleared even when no job was released, so a later publish starts with an empty field.
        this.pendingJob = null;
    }
}
