/*
 * On each edit of the search field, passes the new text to the dialog's filterChannels.
 */
package app.channel.selector;

import android.text.Editable;
import android.text.TextWatcher;

public final class ChannelSearchWatcher implements TextWatcher {
    public final ChannelSelectorDialog dialog;

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence becomes an empty string, and for an empty string the dialog shows the
        // recent channels again.
        String text = charSequence != null ? charSequence.toString() : null;
        this.dialog.filterChannels(text == null ? "" : text);
    }

    public ChannelSearchWatcher(ChannelSelectorDialog channelSelectorDialog) {
        this.dialog = channelSelectorDialog;
    }
}
