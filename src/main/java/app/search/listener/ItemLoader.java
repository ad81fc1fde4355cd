/*
 * An action that can be told to load, taking no arguments and returning nothing.
 */
package app.search.listener;

import app.ui.base.action.Action;

public interface ItemLoader extends Action {
    void load();
}
