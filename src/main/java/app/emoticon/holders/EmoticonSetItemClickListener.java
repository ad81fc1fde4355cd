/*
 * Forwards a click on an emoticon set image to its holder's listener, with the holder's current
 * set and position.
 */
package app.emoticon.holders;

import android.view.View;

import live.arca.android.model.api.EmoticonSet;

public final class EmoticonSetItemClickListener implements View.OnClickListener {
    public final EmoticonSetViewHolder holder;

    @Override
    public final void onClick(View view) {
        EmoticonSet set = this.holder.set;
        // Recycling clears the set to null and the position to 0, so the click is dropped.
        if (set != null) {
            this.holder.listener.onEmoticonSetClick(set, this.holder.position);
        }
    }

    public EmoticonSetItemClickListener(EmoticonSetViewHolder emoticonSetViewHolder) {
        this.holder = emoticonSetViewHolder;
    }
}
