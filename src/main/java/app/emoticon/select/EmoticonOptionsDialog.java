/*
 * Bottom dialog wrapping an EmoticonSelectorView that passes a picked emoticon to a
 * caller-supplied listener. showWithListener stores the listener, registers the dialog itself as
 * the selector's click listener and shows it. onEmoticonClick forwards the index and emoticon,
 * then dismisses, so each click both reports and closes.
 */
package app.emoticon.select;

import android.content.Context;

import app.ui.postcomment.dialog.PostCommentDialog;
import app.ui.dialog.BaseBottomDialog;
import app.emoticon.listeners.EmoticonClickListener;

import l0.o.c.g;

import live.arca.android.model.api.Emoticon;
import live.arca.android.view.emoticon.EmoticonSelectorView;

public final class EmoticonOptionsDialog extends BaseBottomDialog<PostCommentDialog> implements EmoticonClickListener {
    public EmoticonClickListener listener;
    public EmoticonSelectorView selectorView;

    public EmoticonOptionsDialog(final Context context) {
        super(context);

        g.e(context, "context");

        EmoticonSelectorView selectorView = new EmoticonSelectorView(context, null, 0, 6);

        addContent(selectorView);
        this.selectorView = selectorView;
    }

    @Override
    public void onEmoticonClick(final int index, final Emoticon emoticon) {
        g.e(emoticon, "emoticon");

        EmoticonClickListener listener = this.listener;
        if (listener != null) {
            listener.onEmoticonClick(index, emoticon);
        }

        dismiss();
    }

    public final void showWithListener(final EmoticonClickListener listener) {
        g.e(listener, "listener");

        // The listener stays set after dismissal and is replaced on the next call.
        this.listener = listener;
        EmoticonSelectorView selectorView = this.selectorView;

        if (selectorView != null) {
            selectorView.setOnEmoticonClickListener(this);
        }

        super.show();
    }
}
