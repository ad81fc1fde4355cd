/*
 * Actions on comments: setting position and index, copying text, opening links, replying,
 * reporting, menus, nickname taps, and emoticon taps by attachment id.
 */
package app.user.view.base;

import live.arca.android.model.api.Comment;

public interface CommentActionsView {
    void setPosition(int i);

    void setIndex(int i);

    void copyText(String str);

    void onCommentReplied(Comment comment);

    void onCommentReported(Comment comment);

    void openUrl(String url);

    void onCommentNicknameClicked(Comment comment);

    void onCommentMenu(Comment comment);

    void onEmoticonUnblockClicked(int attachmentId);

    void onEmoticonClicked(int attachmentId);
}
