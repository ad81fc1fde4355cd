/*
 * Bottom dialog for writing a comment or a reply, acting both as the view of a
 * PostCommentPresenter and as the listener for emoticon picks. showForComment must be called to
 * wire it: it creates the presenter, starts observing the post's placeholder hint, fills in any
 * draft, and attaches the handlers for sending, switching between text input and emoticon panel,
 * and refreshing emoticons. Sends go through the AuthView, whose callback forwards veil, nickname
 * and password to the presenter held as submitListener. The presenter reports back through the
 * loading, message and onCommentPosted methods, and detaching the window hands the draft to
 * commentListener and stops the presenter.
 */
package app.ui.postcomment.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.dao.PlaceholderDao;
import app.dao.PlaceholderDao_Impl;
import app.emoticon.listeners.EmoticonClickListener;
import app.enums.ButtonStyle;
import app.enums.LoadState;
import app.rx.IgnoreViewFunction;
import app.ui.dialog.BaseBottomDialog;
import app.ui.id.ViewIds;

import i0.f.a.e.c0.g;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import l0.o.c.Lambda;
import kotlin.jvm.internal.Reflection;

import live.arca.android.R;
import live.arca.android.db.database.PlaceholderDatabase;
import live.arca.android.db.database.PlaceholderDatabase_Impl;
import live.arca.android.model.api.Comment;
import live.arca.android.model.api.Emoticon;
import live.arca.android.view.auth.AuthView;
import live.arca.android.view.emoticon.EmoticonSelectorView;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;

public final class PostCommentDialog extends BaseBottomDialog<PostCommentDialog> implements PostCommentView, EmoticonClickListener {
    /**
     * Set to the presenter in showForComment; the submit callbacks and onDetachedFromWindow check
     * it for null before use.
     */
    public CommentSubmitListener submitListener;
    /**
     * Supplied by the caller of showForComment; every use below is guarded by a null check.
     */
    public CommentListener commentListener;
    public final String slug;
    public final int id;
    /**
     * Nullable flag; only Boolean.TRUE enables retry when the presenter is built, so null counts
     * as false.
     */
    public final Boolean retryEnabled;

    public PostCommentDialog(Context context, String slug, int id, Boolean retryEnabled) {
        super(context);
        this.slug = slug;
        this.id = id;
        this.retryEnabled = retryEnabled;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post_comment, null);

        addContent(view);
    }

    @Override
    public void showMessage(String message) {
        Context context = getContext();
        // A dialog cannot be shown on the window of a destroyed activity, so the message is
        // dropped when the context is one.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && activity.isDestroyed()) {
            return;
        }

        // A fresh ActionDialog is made for each message; a null message leaves its text unset.
        ActionDialog dialog = new ActionDialog(getContext(), null);
        if (message != null) {
            dialog.setText(message);
        }

        dialog.addDialogButtonWithAction(ButtonStyle.OK, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                LinearLayout layoutPostCommentInput = findViewById(ViewIds.layoutPostCommentInput);
                // The keyboard is brought back only when the text input layout is visible, not
                // while the emoticon panel is open.
                if (layoutPostCommentInput.getVisibility() == View.VISIBLE) {
                    findViewById(ViewIds.editPostComment).requestFocus();

                    Context context = getContext();
                    AppCompatEditText view = findViewById(ViewIds.editPostComment);
                    if (view != null) view.requestFocus();
                    Object service = context == null ? null :
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    InputMethodManager imm = service instanceof InputMethodManager ?
                            (InputMethodManager) service : null;

                    if (imm != null) {
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                }

                return Unit.INSTANCE;
            }
        });

        dialog.show();
    }

    public void showForComment(String message, Comment comment, boolean emoticonVisible,
                               CommentListener commentListener) {
        // The dialog is shown before wiring, and a new presenter is created on each call, so every
        // show starts with its own presenter state.
        super.show();
        this.commentListener = commentListener;

        PostCommentPresenter presenter = new PostCommentPresenter(this, slug, id, comment,
                Objects.equals(retryEnabled, Boolean.TRUE));

        // Opens the shared placeholder database and its DAO on first use
        Context context = presenter.view.getContext();
        if (PlaceholderDatabase.instance == null) {
            // Locks on the Kotlin class object of the database, so creation is serialized with any
            // other code locking that same class object.
            synchronized (Reflection.getOrCreateKotlinClass(PlaceholderDatabase.class)) {
                h0.t.i.a builder = MediaSessionCompat.v(context, PlaceholderDatabase.class,
                        "placeholders.db");
                builder.c();
                PlaceholderDatabase.instance = (PlaceholderDatabase) builder.b();
            }
        }
        PlaceholderDatabase_Impl database = (PlaceholderDatabase_Impl) PlaceholderDatabase.instance;
        PlaceholderDao dao;
        // Double-checked creation under the database lock keeps a single PlaceholderDao_Impl per
        // database instance.
        if (database.placeholderDao != null) {
            dao = database.placeholderDao;
        } else {
            synchronized (database) {
                if (database.placeholderDao == null) {
                    database.placeholderDao = new PlaceholderDao_Impl(database);
                }
                dao = database.placeholderDao;
            }
        }
        // The placeholder for this post's slug is fed to PlaceholderCallback, which updates the
        // hint, and the result is passed to g.h together with the presenter.
        g.h(g.X0(((PlaceholderDao_Impl) dao).observePlaceholder(presenter.slug),
                new PlaceholderCallback(presenter)), presenter);
        // Assigned after the presenter exists, so the submit callbacks wired below forward to it.
        submitListener = presenter;

        // Both reply views receive the parent comment; the label's callback fills the reply_to
        // string with the parent's nickname.
        g.l1(findViewById(ViewIds.borderPostCommentReply), comment, IgnoreViewFunction.INSTANCE);
        g.l1((TextView) findViewById(ViewIds.textPostCommentReply), comment,
                new Function2<TextView, Comment, Unit>() {
            @Override
            public Unit invoke(TextView tv, Comment pComment) {
                tv.setText(String.format(ContextResourcesKt.getStringByName(getContext(),
                        "post.comment.action.reply_to"),
                        pComment.getNickname()));
                return Unit.INSTANCE;
            }
        });

        ((AppCompatEditText) findViewById(ViewIds.editPostComment)).setText(message);
        ((AppCompatEditText) findViewById(ViewIds.editPostComment))
                .setSelection(((Number) g.R0(message == null ? null : Integer.valueOf(message.length()),
                        Integer.valueOf(0))).intValue());
        // The draft was placed in the field just above, with the selection at its length or 0
        // passed for a null draft. With emoticonVisible the dialog opens on the emoticon panel
        // with the keyboard left closed; otherwise the field is focused and the keyboard requested
        // 100 ms later, after show() has returned.
        if (emoticonVisible) {
            g.n1((LinearLayout) findViewById(ViewIds.layoutPostCommentInput), Boolean.FALSE, 0, 2);
            g.n1((LinearLayout) findViewById(ViewIds.layoutPostCommentEmoticon), Boolean.TRUE, 0, 2);
        } else {
            ((AppCompatEditText) findViewById(ViewIds.editPostComment)).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    AppCompatEditText view = findViewById(ViewIds.editPostComment);
                    if (view != null) view.requestFocus();
                    Object service = context == null ? null :
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    InputMethodManager imm = service instanceof InputMethodManager ?
                            (InputMethodManager) service : null;

                    if (imm != null) {
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }, 100);
        }
        ((AppCompatImageButton) findViewById(ViewIds.buttonPostCommentEmoticon))
                .setOnClickListener(new EmoticonToggleListener(0, this));
        ((AppCompatImageButton) findViewById(ViewIds.buttonPostCommentSend))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Reads the field only when AuthView invokes the callback with veil,
                        // nickname and password, so the text sent is the text at that moment.
                        class SubmitAction extends Lambda implements Function3<String, String
                                , String, Unit> {
                            @Override
                            public Unit invoke(String veil, String nickname, String password) {
                                if (submitListener != null) {
                                    AppCompatEditText editPostComment =
                                            findViewById(ViewIds.editPostComment);
                                    submitListener.submitTextComment(
                                            g.l0(editPostComment), veil, nickname,
                                            password);
                                }
                                return Unit.INSTANCE;
                            }

                            SubmitAction() {
                                super(3);
                            }
                        }

                        // AuthView.submit receives the callback; submitTextComment is reached only
                        // if and when AuthView invokes it.
                        AuthView authPostComment = findViewById(ViewIds.authComment);
                        authPostComment.submit(new SubmitAction());
                    }
                });
        ((EmoticonSelectorView) findViewById(ViewIds.viewPostCommentEmoticon))
                .setOnEmoticonClickListener(this);
        ((AppCompatImageButton) findViewById(ViewIds.buttonPostCommentHome))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LinearLayout layoutPostCommentInput =
                                findViewById(ViewIds.layoutPostCommentInput);
                        // TRUE goes to the input layout and FALSE to the emoticon layout, the
                        // reverse of EmoticonToggleListener action 0, and the keyboard is then
                        // requested after 100 ms.
                        g.n1(layoutPostCommentInput, Boolean.TRUE, 0, 2);
                        LinearLayout layoutPostCommentEmoticon =
                                findViewById(ViewIds.layoutPostCommentEmoticon);
                        g.n1(layoutPostCommentEmoticon, Boolean.FALSE, 0, 2);
                        ((AppCompatEditText) findViewById(ViewIds.editPostComment)).postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        Context context = getContext();
                                        AppCompatEditText view = findViewById(ViewIds.editPostComment);
                                        if (view != null) view.requestFocus();
                                        Object service = context == null ? null :
                                                context.getSystemService(
                                                        Context.INPUT_METHOD_SERVICE);
                                        InputMethodManager imm =
                                                service instanceof InputMethodManager ?
                                                        (InputMethodManager) service : null;

                                        if (imm != null) {
                                            imm.showSoftInput(view,
                                                    InputMethodManager.SHOW_IMPLICIT);
                                        }
                                    }
                                }, 100);
                    }
                });
        ((AppCompatImageButton) findViewById(ViewIds.buttonArticleCommentRefreshEmoticon))
                .setOnClickListener(new EmoticonToggleListener(1, this));

        ((AuthView) findViewById(ViewIds.authComment))
                .setCallback(new AuthView.SwitchListener() {
                    // Any switch reported by the auth view reloads the emoticon selector, as
                    // action 1 of the refresh button does.
                    @Override
                    public void onSwitch() {
                        ((EmoticonSelectorView) findViewById(ViewIds.viewPostCommentEmoticon))
                                .reload();
                    }
                });
    }

    // LOADING

    @Override
    public void hideLoading() {
        ((LoaderContainerLayout) findViewById(ViewIds.loaderPostComment))
                .setLoadState(LoadState.IDLE);
    }

    /**
     * Both loading methods drive the same loader container, LOADING here and IDLE in hideLoading;
     * the presenter toggles them around the captcha step and the request.
     */
    @Override
    public void showLoading() {
        ((LoaderContainerLayout) findViewById(ViewIds.loaderPostComment))
                .setLoadState(LoadState.LOADING);
    }

    /**
     * Called by the emoticon selector for a picked emoticon; the pick is sent at once through the
     * same AuthView path as text, with no confirm step.
     */
    @Override
    public void onEmoticonClick(int emoticonId, Emoticon emoticon) {
        class EmoticonSubmitAction extends Lambda implements Function3<String, String, String, Unit> {
            @Override
            public Unit invoke(String veil, String nickname, String password) {
                // Captures emoticonId and emoticon from the click, so the later callback sends
                // exactly that pick.
                if (submitListener != null) {
                    submitListener.submitEmoticonComment(emoticonId, emoticon, veil, nickname,
                            password);
                }
                return Unit.INSTANCE;
            }

            EmoticonSubmitAction() {
                super(3);
            }
        }

        AuthView authPostComment = findViewById(ViewIds.authComment);
        authPostComment.submit(new EmoticonSubmitAction());
    }

    /**
     * Order matters: the field is cleared before dismiss, so the detach that follows reports a
     * null draft instead of the posted text.
     */
    @Override
    public void onCommentPosted(Comment comment, Comment parentComment) {
        if (commentListener != null) commentListener.onCommentPosted(comment, parentComment);
        ((AppCompatEditText) findViewById(ViewIds.editPostComment)).setText("");
        PostCommentDialog.this.dismiss();
    }

    /**
     * Called from PlaceholderCallback with the hint built from the observed placeholder.
     */
    @Override
    public void setHint(String hint) {
        AppCompatEditText editPostComment = findViewById(ViewIds.editPostComment);
        editPostComment.setHint(hint);
    }

    /**
     * Runs whenever the dialog window goes away, including after a post. A blank field becomes
     * null, so the listener can drop the stored draft; for example text "hi" is passed as "hi" and
     * empty text as null. submitListener.run then dismisses any captcha and disposes the pending
     * request.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppCompatEditText editPostComment = findViewById(ViewIds.editPostComment);
        String text = null;
        if (editPostComment != null) {
            String s = g.l0(editPostComment);
            if (s != null && s.length() > 0) {
                text = s;
            }
        }
        if (commentListener != null) commentListener.onDraftChanged(text);
        if (submitListener != null) submitListener.run();
    }
}
