/*
 * Editable row holder for a text message. bind shows item.text and attaches this holder as
 * TextWatcher, so each edit is forwarded with the message id to a MentionListener. It can also
 * move focus and the soft keyboard into the field, once per item. It then sets the field's hint
 * either from a placeholder observed for slug in a shared PlaceholderDatabase or from a named
 * string resource. setItem runs onRecycled first, which detaches the watcher, so setText does not
 * echo back and each bind registers the watcher once.
 */
package app.posting.holder;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.article.ContextResourcesKt;
import app.chat.listener.MentionListener;
import app.chat.model.Message;
import app.chat.model.TextMessage;
import app.core.ActionType;
import app.dao.PlaceholderDao;
import app.dao.PlaceholderDao_Impl;
import app.ui.id.ViewIds;

import h0.t.i;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import live.arca.android.db.database.PlaceholderDatabase;
import live.arca.android.db.database.PlaceholderDatabase_Impl;
import live.arca.android.model.api.Placeholder;

public final class PostingTextHolder
extends BasePostingHolder
implements TextWatcher {
    public final MentionListener listener;
    public TextMessage currentItem4;

    public final void bind(String slug, TextMessage item) {
        super.setItem(item);
        currentItem4 = item;
        ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).setText((CharSequence) item.text);
        ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).addTextChangedListener((TextWatcher) this);
        // formatted is a one-shot flag; clearing it means a later rebind of the same item leaves
        // focus and the keyboard alone.
        if (item.formatted) {
            item.formatted = false;
            ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).setSelection(((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).length());
            ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).post(new Runnable() {

                @Override
                public final void run() {
                    // This runs from the view's message queue after the current bind finishes,
                    // with the cursor already at the end of the text, e.g. index 5 for "hello".
                    Context context = itemView.getContext();
                    AppCompatEditText appCompatEditText = (AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent);
                    if (appCompatEditText != null) {
                        appCompatEditText.requestFocus();
                    }
                    // A null context, or a service that is not an InputMethodManager, skips
                    // showing the keyboard, but focus has still been requested.
                    Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                    InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (manager != null) {
                        manager.showSoftInput((View) appCompatEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
        // Placeholder items take their hint from the database; all other items use the default
        // hint string.
        if (item.placeholder) {
            Context context = itemView.getContext();
            // Lazily create the shared placeholder database
            if (PlaceholderDatabase.instance == null) {
                // Construction runs under a lock on PlaceholderDatabase's Kotlin class object,
                // using the file name placeholders.db, and the result is stored in the static
                // instance read below.
                synchronized (Reflection.getOrCreateKotlinClass(PlaceholderDatabase.class)) {
                    i.a builder = MediaSessionCompat.v(context, PlaceholderDatabase.class, "placeholders.db");
                    builder.c();
                    PlaceholderDatabase.instance = (PlaceholderDatabase) builder.b();
                }
            }
            PlaceholderDatabase database = PlaceholderDatabase.instance;
            // The DAO is cached on the PlaceholderDatabase_Impl instance, so the cast is needed to
            // reach its placeholderDao field.
            PlaceholderDatabase_Impl impl = (PlaceholderDatabase_Impl) database;
            PlaceholderDao dao;
            if (impl.placeholderDao != null) {
                dao = impl.placeholderDao;
            } else {
                // The field is checked again under the impl's lock, so concurrent binds create
                // only one PlaceholderDao_Impl.
                synchronized (impl) {
                    if (impl.placeholderDao == null) {
                        impl.placeholderDao = new PlaceholderDao_Impl(impl);
                    }
                    dao = impl.placeholderDao;
                }
            }
            Function1<Placeholder, Unit> placeholderCallback = new Function1<Placeholder, Unit>() {

                @Override
                public Unit invoke(Placeholder placeholder) {
                    // Each emission sets the hint to what R0 returns for the placeholder's article
                    // and the default hint string; the article is null when no placeholder is
                    // emitted.
                    EditText editText = itemView.findViewById(ViewIds.textPostingContent);
                    String article = placeholder != null ? placeholder.getArticle() : null;
                    Context viewContext = itemView.getContext();
                    editText.setHint(i0.f.a.e.c0.g.R0(article, ContextResourcesKt.getStringByName(viewContext, "posting.content.text.placeholder")));
                    return Unit.INSTANCE;
                }
            };
            // X0 combines observePlaceholder(slug) with the callback, and the result is passed to
            // i together with this holder and ActionType.BIND_PLACEHOLDER.
            i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.X0(((PlaceholderDao_Impl) dao).observePlaceholder(slug), placeholderCallback), this, ActionType.BIND_PLACEHOLDER);
        } else {
            EditText editText = itemView.findViewById(ViewIds.textPostingContent);
            Context context = itemView.getContext();
            editText.setHint(ContextResourcesKt.getStringByName(context, "posting.content.text.placeholder"));
        }
    }

    @Override
    public void onRecycled() {
        // Detaching the watcher here keeps the next bind's setText from being reported as an edit.
        currentItem4 = null;
        ((AppCompatEditText) itemView.findViewById(ViewIds.textPostingContent)).removeTextChangedListener((TextWatcher) this);
    }

    public PostingTextHolder(View itemView, MentionListener listener) {
        super(itemView, listener);
        this.listener = listener;
        AppCompatEditText editText = itemView.findViewById(ViewIds.textPostingContent);
        i0.f.a.e.c0.g.n1(editText, true, 0, 2);
        // These steps undo the base constructor's setFocusable(false) so the text can be typed in.
        EditText editText2 = itemView.findViewById(ViewIds.textPostingContent);
        editText2.setFocusableInTouchMode(true);
        EditText editText3 = itemView.findViewById(ViewIds.textPostingContent);
        editText3.setFocusable(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits are forwarded only while the holder is bound and the message has a messageId; the
        // text, or "" for a null sequence, is sent through onMentionClicked.
        Message item = currentItem4;
        if (item != null) {
            String messageId = item.messageId;
            if (messageId != null) {
                String text = s != null ? s.toString() : null;
                listener.onMentionClicked(messageId, text == null ? "" : text);
            }
        }
    }

}
