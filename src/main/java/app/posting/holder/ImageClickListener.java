/*
 * Shared click handler for the two buttons of PostingImageHolder, told apart by index: 0 for retry
 * and 1 for preview. Each click reads the holder's current media item and listener at click time.
 * When the holder is unbound (currentItem2 null), both cases do nothing, because instanceof is
 * false for null.
 */
package app.posting.holder;

import android.view.View;

import app.chat.model.FileMessage;
import app.chat.model.MediaMessage;
import app.chat.model.RemoteMediaMessage;

public final class ImageClickListener
implements View.OnClickListener {
    public final Object holder;
    public final int index;

    public ImageClickListener(int index, Object holder) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Indexes other than 0 and 1 skip both cases and reach throw null, which raises a
        // NullPointerException.
        switch (index) {
            case 0: {
                // Retry button
                MediaMessage item = ((PostingImageHolder) this.holder).currentItem2;
                // Only FileMessage items reach onAttachmentAdded; any other media type returns
                // without a call.
                FileMessage fileMessage = item instanceof FileMessage ? (FileMessage) item : null;
                if (fileMessage != null) {
                    ((PostingImageHolder) this.holder).listener.onAttachmentAdded(fileMessage);
                }
                return;
            }
            case 1: {
                // Preview button
                MediaMessage item = ((PostingImageHolder) this.holder).currentItem2;
                RemoteMediaMessage remoteMessage = item instanceof RemoteMediaMessage ? (RemoteMediaMessage) item : null;
                if (remoteMessage != null) {
                    String data = remoteMessage.data;
                    // A remote item with null data is skipped; otherwise its data goes through E1
                    // before onAttachmentRemoved.
                    if (data != null) {
                        ((PostingImageHolder) this.holder).listener.onAttachmentRemoved(i0.f.a.e.c0.g.E1(data));
                    }
                }
                return;
            }
        }
        throw null;
    }
}
