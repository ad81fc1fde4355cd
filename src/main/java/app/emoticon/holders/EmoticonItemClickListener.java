/*
 * Forwards a click on an emoticon image to its holder's click listener, passing the position and
 * emoticon the holder carries at that moment.
 */
package app.emoticon.holders;

import android.view.View;

import live.arca.android.model.api.Emoticon;

public final class EmoticonItemClickListener implements View.OnClickListener {
    public final EmoticonViewHolder holder;

    @Override
    public final void onClick(View view) {
        Integer pos = this.holder.position;
        Emoticon emoticon = this.holder.emoticon;
        // Both fields are cleared to null when the holder is recycled, so a click then does
        // nothing.
        if (pos != null && emoticon != null) {
            this.holder.listener.onEmoticonClick(pos, emoticon);
        }
    }

    public EmoticonItemClickListener(EmoticonViewHolder emoticonViewHolder) {
        this.holder = emoticonViewHolder;
    }
}
