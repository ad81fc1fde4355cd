/*
 * Shared base for the posting-editor row holders. The constructor wires the drag handle and the
 * delete button to a MessageListener, and makes the content text field non-focusable, which the
 * text and HTML subclasses undo. Each subclass bind calls setItem first. setItem runs the
 * overridable onRecycled, so per-type cleanup happens before the new message is stored in
 * currentItem.
 */
package app.posting.holder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.chat.listener.MessageListener;
import app.chat.model.Message;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

abstract public class BasePostingHolder
extends DisposableViewHolder {
    public Message currentItem;

    public BasePostingHolder(View itemView, MessageListener listener) {
        super(itemView);
        itemView.findViewById(ViewIds.viewPostingDragHandle).setOnTouchListener((view, motionEvent) -> {
            // Returning false leaves the event to the view's own handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onSendRequested(this);
            }
            return false;
        });
        itemView.findViewById(ViewIds.buttonPostingDelete).setOnClickListener(view -> {
            // The item is read at click time, so a holder whose currentItem is null ignores the
            // click.
            Message item = this.currentItem;
            if (item != null) {
                listener.onMessageSelected(item);
            }
        });
        EditText editText = itemView.findViewById(ViewIds.textPostingContent);
        editText.setFocusable(false);
    }

    @Override
    public void onRecycled() {
        currentItem = null;
    }

    public final void setItem(Message item) {
        // onRecycled dispatches to the subclass override; for example, PostingHtmlHolder removes
        // its text watcher here, so its bind can re-add the watcher without stacking duplicates.
        this.onRecycled();
        currentItem = item;
    }
}
