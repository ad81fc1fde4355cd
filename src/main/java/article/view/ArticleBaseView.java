/*
 * Declares no members of its own; it only lets article views be treated as an Action.
 */
package article.view;

import app.ui.base.action.Action;

public interface ArticleBaseView extends Action {
}
