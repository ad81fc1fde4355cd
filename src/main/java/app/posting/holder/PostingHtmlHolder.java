/*
 * Editable row holder for an HTML message that reports each edit back through a LinkListener. bind
 * shows item.html in the content field, then attaches this holder as its TextWatcher. onRecycled,
 * which setItem also calls, detaches the watcher and clears currentItem3, so each bind registers
 * the watcher once and edits made while unbound are not reported.
 */
package app.posting.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.chat.listener.LinkListener;
import app.chat.model.HtmlMessage;
import app.chat.model.Message;
import app.ui.id.ViewIds;

import live.arca.android.view.borderlayout.BorderLayout;

public final class PostingHtmlHolder
extends BasePostingHolder
implements TextWatcher {
    public final LinkListener listener;
    public HtmlMessage currentItem3;

    public final void bind(HtmlMessage item) {
        super.setItem(item);
        // The setText below runs before the watcher is re-added, so loading item.html does not
        // echo back as an onHtmlChanged call.
        currentItem3 = item;
        ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).setText((CharSequence) item.html);
        ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).addTextChangedListener((TextWatcher) this);
    }

    @Override
    public void onRecycled() {
        currentItem3 = null;
        ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).removeTextChangedListener((TextWatcher) this);
    }

    public PostingHtmlHolder(View itemView, LinkListener listener) {
        super(itemView, listener);
        this.listener = listener;
        BorderLayout htmlLayout = itemView.findViewById(ViewIds.viewPostingHtml);
        i0.f.a.e.c0.g.n1(htmlLayout, true, 0, 2);
        EditText editText3 = itemView.findViewById(ViewIds.textPostingContent);
        i0.f.a.e.c0.g.n1(editText3, true, 0, 2);
        // The base constructor made the content field non-focusable; these steps turn focus back
        // on so the HTML can be edited.
        EditText editText = itemView.findViewById(ViewIds.textPostingContent);
        editText.setFocusableInTouchMode(true);
        EditText editText2 = itemView.findViewById(ViewIds.textPostingContent);
        editText2.setFocusable(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The item is read at callback time; an unbound holder or a message without a messageId
        // drops the edit, and a null sequence is sent as an empty string.
        Message item = currentItem3;
        if (item != null) {
            String messageId = item.messageId;
            if (messageId != null) {
                String text = s != null ? s.toString() : null;
                listener.onHtmlChanged(messageId, text == null ? "" : text);
            }
        }
    }
}
