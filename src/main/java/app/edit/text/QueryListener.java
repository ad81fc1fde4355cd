/*
 * Receives each changed text of a query field; the watcher may pass it null.
 */
package app.edit.text;

public interface QueryListener {
    void onQueryChanged(CharSequence charSequence);
}
