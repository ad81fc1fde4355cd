/*
 * Bottom dialog for editing an existing comment, serving as the view that a CommentEditPresenter
 * drives. It must be shown through showWithListener, which creates the presenter, fills the text
 * and password fields, and wires the send button to the presenter's submit. The presenter reports
 * back through showLoading, hideLoading, showError and onCommentSaved. A saved comment goes to the
 * CommentSaveListener before the dialog closes, and the presenter's run is invoked when the dialog
 * leaves the window.
 */
package app.comment.edit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.id.ViewIds;
import app.article.ActionDialog;
import app.core.Prefs;
import app.enums.ButtonStyle;
import app.enums.LoadState;
import app.ui.dialog.BaseBottomDialog;

import l0.k;
import l0.o.c.h;

import live.arca.android.R;
import live.arca.android.model.api.Comment;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;

public final class CommentEditDialog extends BaseBottomDialog<CommentEditDialog> implements CommentEditView {

    /**
     * The slug, page and edited comment's id are forwarded to the presenter and on to the edit
     * request.
     */
    public final String slug;
    public final int page;

    public final Comment comment;

    /**
     * Both stay null until showWithListener runs, so a detach before that skips run.
     */
    public CommentSubmitListener submitter;
    public CommentSaveListener listener;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(submitter != null) submitter.run();
    }

    public CommentEditDialog(Context context, String slug, int page, Comment modify) {
        super(context);
        this.slug = slug;
        this.page = page;
        this.comment = modify;

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_post_edit_comment, null);
        addContent(layout);
    }

    @Override
    public void showLoading() {
        ((LoaderContainerLayout)findViewById(ViewIds.loaderPostEditComment)).setLoadState(LoadState.LOADING);
    }

    @Override
    public void hideLoading() {
        ((LoaderContainerLayout)findViewById(ViewIds.loaderPostEditComment)).setLoadState(LoadState.IDLE);
    }

    /**
     * A null error keeps the action dialog's default message. Confirming with OK runs OkAction,
     * which refocuses the comment input.
     */
    @Override
    public void showError(String error) {
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity)context : null;
        if(activity != null && activity.isDestroyed())
            return; // 액티비티가 이미 종료된 경우 미처리
        ActionDialog dialog = new ActionDialog(getContext(), null);
        if(error != null) dialog.message = error;
        dialog.addDialogButtonWithAction(ButtonStyle.OK, new OkAction());
        dialog.show();
    }

    /**
     * The dialog is dismissed even when no listener was set; the new comment's depth is
     * overwritten only when a listener exists.
     */
    @Override
    public void onCommentSaved(Comment newComment) {
        if(listener != null) {
            newComment.setDepth(comment.getDepth());    // keep the depth of the edited comment
            listener.onSaved(newComment);
        }
        dismiss();
    }

    /**
     * Each call creates a fresh presenter and replaces any earlier one. fillPassword is true only
     * when the comment has a non-empty ip, and it is passed along with PasswordFillAction for the
     * password field. The cursor position is taken from the content length, with 0 supplied
     * alongside for null content. The keyboard is requested 100 ms later.
     */
    public final void showWithListener(CommentSaveListener listener){
        super.show();
        this.listener = listener;
        submitter = new CommentEditPresenter(this, slug, page, comment.getId());
        String ip = comment.getIp();
        boolean fillPassword = !(ip == null || ip.length() == 0);
        i0.f.a.e.c0.g.m1(((AppCompatEditText)findViewById(ViewIds.editPostEditCommentPassword)), fillPassword, new PasswordFillAction());
        ((AppCompatEditText)findViewById(ViewIds.editPostEditComment)).setText(comment.getContent());
        ((AppCompatEditText)findViewById(ViewIds.editPostEditComment)).setSelection(((Number) i0.f.a.e.c0.g.R0((comment.getContent() != null) ? Integer.valueOf(comment.getContent().length()) : null, Integer.valueOf(0))).intValue());

        ((AppCompatImageButton)findViewById(ViewIds.buttonPostEditCommentSend)).setOnClickListener(v -> {
            if(submitter != null) submitter.submit(
                    i0.f.a.e.c0.g.l0(((AppCompatEditText)findViewById(ViewIds.editPostEditComment))),
                    i0.f.a.e.c0.g.l0(((AppCompatEditText)findViewById(ViewIds.editPostEditCommentPassword)))
            );
        });
        ((AppCompatEditText)(findViewById(ViewIds.editPostEditComment)))
                .postDelayed(new ShowKeyboardTask(new OkAction()), 100);
    }

    // refocuses the comment input once the error dialog is confirmed
    final class OkAction extends h implements l0.o.b.a<k> {

        /**
         * Captured outer dialog, read by ShowKeyboardTask to reach the context and the input
         * field.
         */
        final CommentEditDialog dialog = CommentEditDialog.this;

        OkAction() {
            super(0);
        }

        @Override
        public k invoke() {
            // Only when the input row is visible does the field take focus and schedule the
            // keyboard 100 ms later.
            LinearLayout inputLayout = (LinearLayout) findViewById(ViewIds.layoutPostCommentInput);
            if(inputLayout.getVisibility() == View.VISIBLE) {
                ((AppCompatEditText)findViewById(ViewIds.editPostEditComment)).requestFocus();
                ((AppCompatEditText)findViewById(ViewIds.editPostEditComment))
                        .postDelayed(new ShowKeyboardTask(this), 100L);
            }
            return k.a;
        }
    }

    /**
     * When invoked, writes the password stored in Prefs into the password field.
     */
    final class PasswordFillAction extends h implements l0.o.b.a<k> {

        PasswordFillAction() {
            super(0);
        }

        @Override
        public k invoke() {
            ((AppCompatEditText)findViewById(ViewIds.editPostEditCommentPassword)).setText(Prefs.getSavedPassword());
            return k.a;
        }
    }
}
