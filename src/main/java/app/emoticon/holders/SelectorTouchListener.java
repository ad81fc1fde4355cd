/*
 * Reports touches on an emoticon page list to a callback: movement counts as touch-down, and
 * lifting or cancelling counts as touch-up.
 */
package app.emoticon.holders;

import android.view.MotionEvent;
import android.view.View;

import app.emoticon.listeners.TouchCallback;

public final class SelectorTouchListener implements View.OnTouchListener {
    public final TouchCallback listener;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A press that never moves reports nothing, and each move event calls onTouchDown again.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                this.listener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.listener.onTouchUp();
                break;
        }
        // Returning false leaves the event unconsumed, so the list still handles it.
        return false;
    }

    public SelectorTouchListener(EmoticonPageViewHolder emoticonPageViewHolder, TouchCallback safeLet) {
        this.listener = safeLet;
    }
}
