/*
 * Extends the chat screen contract so a view can render an article with its messages and mute
 * state, supply a password, and hear of saves.
 */
package article.view;

import app.chat.model.Message;
import app.chat.view.ChatScreenView;

import java.util.List;

import live.arca.android.model.api.Article;

public interface ArticleView extends ChatScreenView {
    void showMessage(String message);

    String getPassword();

    void showArticle(Article article, boolean isMuted, List<? extends Message> messages);

    /** The edit was saved. */
    void onSaved();
}
