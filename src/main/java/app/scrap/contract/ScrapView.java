/*
 * An ErrorView that can also switch the empty-list state on or off.
 */
package app.scrap.contract;

import app.ui.base.action.ErrorView;

public interface ScrapView extends ErrorView {
    void showEmpty(boolean empty);
}
