/*
 * Turns app lifecycle events from a reactive stream into pause and resume calls on a web post
 * holder's WebView.
 */
package app.comment.viewholder;

import io.reactivex.functions.Consumer;

import live.arca.android.model.data.AppLifecyclePayload;

public final class LifecycleConsumer<T> implements Consumer<Object> {
    public final WebPostViewHolder holder;

    public LifecycleConsumer(WebPostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object payload) {
        if (payload instanceof AppLifecyclePayload) {
            // Ordinal 1 resumes and ordinal 3 pauses; any other state, and any payload that is not
            // an AppLifecyclePayload, is ignored.
            int ordinal = ((AppLifecyclePayload) payload).getAppState().ordinal();
            if (ordinal != 1) {
                if (ordinal == 3) {
                    holder.pause();
                }
            } else {
                holder.resume();
            }
        }
    }
}
