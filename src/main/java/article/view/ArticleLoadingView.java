/*
 * Declares no members; an article loading view is a ChannelView with no added contract.
 */
package article.view;

import app.chat.view.ChannelView;

public interface ArticleLoadingView extends ChannelView {
}
