/*
 * Sends taps on parts of a comment row to the linkListener of the CommentViewHolder in target,
 * with kind choosing the callback: 0 nickname, 1 menu, 2 reply, 3 emoticon unblock and 4 emoticon
 * tap. Every kind reads holder.comment at click time and does nothing while it is null. Kinds 3
 * and 4 pass only the comment's attachment id as an int, not the comment itself.
 */
package unnamed;

import android.view.View;

import app.comment.viewholder.CommentViewHolder;

import kotlin.jvm.internal.Intrinsics;

import live.arca.android.model.api.Comment;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CommentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CommentViewHolder holder = (CommentViewHolder) target;
                Comment comment = holder.comment;
                if (comment != null) {
                    holder.linkListener.onCommentNicknameClicked(comment);
                    return;
                }
                return;
            }
            case 1: {
                CommentViewHolder holder = (CommentViewHolder) target;
                Comment comment = holder.comment;
                if (comment != null) {
                    holder.linkListener.onCommentMenu(comment);
                    return;
                }
                return;
            }
            case 2: {
                CommentViewHolder holder = (CommentViewHolder) target;
                Comment comment = holder.comment;
                if (comment != null) {
                    holder.linkListener.onCommentReplied(comment);
                    return;
                }
                return;
            }
            case 3: {
                CommentViewHolder holder = (CommentViewHolder) target;
                Comment comment = holder.comment;
                if (comment != null) {
                    // Unblocking needs only an attachment id. A comment without one is ignored,
                    // and its content type is not checked here.
                    Number attachmentId = comment.getAttachmentId();
                    if (attachmentId != null) {
                        int aid = attachmentId.intValue();
                        holder.linkListener.onEmoticonUnblockClicked(aid);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                CommentViewHolder holder = (CommentViewHolder) target;
                Comment comment2 = holder.comment;
                if (comment2 != null) {
                    // Only a content type equal to "emoticon" passes. areEqual treats a null type
                    // as a mismatch, so comment2 becomes null and the tap is dropped.
                    if (!Intrinsics.areEqual(comment2.getContentType(), "emoticon")) {
                        comment2 = null;
                    }
                    if (comment2 != null) {
                        Number attachmentId2 = comment2.getAttachmentId();
                        if (attachmentId2 != null) {
                            int aid2 = attachmentId2.intValue();
                            // For example, an emoticon comment with attachment id 57 calls
                            // onEmoticonClicked(57).
                            holder.linkListener.onEmoticonClicked(aid2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                // Kinds outside 0 to 4 raise the NullPointerException of throw null.
                throw null;
        }
    }
}
