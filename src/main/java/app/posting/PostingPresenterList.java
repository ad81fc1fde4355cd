/*
 * List adapter holding the ordered rows of a post being written, and the MessageListView that the
 * presenter edits. Rows are located by message id with a linear scan from the top, so the first
 * match wins. Replacing, moving and removing rows send notify calls, while setHtml and setText
 * change the row object in place without one. getItemViewType returns each row's ContentType code,
 * onCreateViewHolder maps that code back to a ContentType to pick a holder class, and
 * onBindViewHolder binds by the message's class.
 */
package app.posting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.chat.content.ContentType;
import app.chat.listener.ChatListener;
import app.chat.listener.ScrollListener;
import app.chat.model.EmoticonMessage;
import app.chat.model.HtmlMessage;
import app.chat.model.MediaMessage;
import app.chat.model.Message;
import app.chat.model.TextMessage;
import app.chat.model.VideoLinkMessage;
import app.chat.view.MessageListView;
import app.posting.holder.BasePostingHolder;
import app.posting.holder.PostingEmoticonHolder;
import app.posting.holder.PostingHtmlHolder;
import app.posting.holder.PostingImageHolder;
import app.posting.holder.PostingTextHolder;
import app.posting.holder.PostingVideoHolder;
import app.ui.disposable.adapter.DisposableAdapter;
import app.util.UtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import live.arca.android.R;

public final class PostingPresenterList extends DisposableAdapter<BasePostingHolder> implements MessageListView, ScrollListener {

    /**
     * The only backing list. getMessages hands it out directly, so the caller sees later edits,
     * and changes made through it are not reported to the view.
     */
    public final ArrayList<Message> items;
    /**
     * Given only to text holders when they are bound.
     */
    public final String slug;
    /**
     * Given to every holder that onCreateViewHolder creates.
     */
    public final ChatListener listener;

    public PostingPresenterList(String slug, ChatListener listener) {
        super();
        this.slug = slug;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        ArrayList<Message> list = this.items;
        if (!(fromPosition < list.size())) {
            list = null;
        }
        if (list != null) {
            Message moved = list.remove(fromPosition);
            if (moved != null) {
                this.items.add(toPosition, moved);
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }

    @Override
    public List<Message> getMessages() {
        return this.items;
    }

    @Override
    public void appendMessages(List<? extends Message> items) {
        int startPosition = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    @Override
    public void replaceLastMessage(Message item) {
        Message lastItem = CollectionsKt.lastOrNull(this.items);
        if (!Intrinsics.areEqual(lastItem != null ? lastItem.getMessageId() : null, item.getMessageId()))
            return;
        this.items.set(CollectionsKt.getLastIndex(this.items), item);
        notifyItemChanged(CollectionsKt.getLastIndex(this.items));
    }

    @Override
    public Message getLastMessage() {
        return CollectionsKt.lastOrNull(this.items);
    }

    /**
     * The item is added as a new last row through appendMessages and is not matched against existing
     * rows.
     */
    @Override
    public void appendMessage(Message item) {
        appendMessages(UtilsKt.listOf(item));
    }

    @Override
    public void replaceMediaMessage(MediaMessage mediaItem) {
        int position = -1;
        boolean found = false;
        Iterator<Message> it = this.items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (Intrinsics.areEqual(it.next().getMessageId(), mediaItem.getMessageId())) {
                found = true;
                position = index;
                break;
            }
            index++;
        }
        Integer intPosition = !Boolean.valueOf(found).booleanValue() ? null : position;
        if (intPosition == null)
            return;
        this.items.set(intPosition, mediaItem);
        notifyItemChanged(intPosition);
    }

    @Override
    public void setHtml(String uuid, String html) {
        Integer position;
        boolean found = false;
        int index = 0;
        Iterator<Message> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                position = null;
                break;
            }
            if (Intrinsics.areEqual(it.next().getMessageId(), uuid)) {
                found = true;
                position = Integer.valueOf(index);
                break;
            }
            index++;
        }
        if (!Boolean.valueOf(found).booleanValue())
            position = null;
        if (position == null)
            return;
        Object element = this.items.get(position.intValue());
        HtmlMessage message = (HtmlMessage)(element instanceof HtmlMessage ? (Message)element : null);
        if (message == null)
            return;
        message.setHtml(html);
    }

    /**
     * Same lookup as setHtml, but it only applies to TextMessage rows. The text is changed in
     * place and no notify call is made.
     */
    @Override
    public void setText(String uuid, String text) {
        Integer position;
        boolean found = false;
        int index = 0;
        Iterator<Message> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                position = null;
                break;
            }
            if (Intrinsics.areEqual(it.next().getMessageId(), uuid)) {
                found = true;
                position = Integer.valueOf(index);
                break;
            }
            index++;
        }
        if (!Boolean.valueOf(found).booleanValue())
            position = null;
        if (position == null)
            return;
        Object element = this.items.get(position.intValue());
        if (!(element instanceof TextMessage)) element = null;
        TextMessage message = (TextMessage)element;
        if (message == null)
            return;
        message.setText(text);
    }

    @Override
    public void removeMessage(String uuid) {
        Integer position;
        boolean found = false;
        int index = 0;
        Iterator<Message> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                position = null;
                break;
            }
            if (Intrinsics.areEqual(it.next().getMessageId(), uuid)) {
                found = true;
                position = Integer.valueOf(index);
                break;
            }
            index++;
        }
        if (!Boolean.valueOf(found).booleanValue())
            position = null;
        Integer searchPosition = position;
        if (searchPosition == null)
            return;
        // The int cast makes this call remove by index; passing the Integer would select remove by
        // object and leave the row in place.
        this.items.remove((int)searchPosition);
        notifyItemRemoved((int)searchPosition);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onMoveFinished(int fromPosition, int toPosition) {
        // The computed positions are not used any further.
        int count = getItemCount();
        int step = 1;
        if (fromPosition != count - 1) {
            int lastPosition = getItemCount() - 1;
        }
        if (fromPosition == getItemCount() - 1) {
            getItemCount();
        } else if (toPosition == getItemCount() - 1) {
            Number previous = toPosition - 1;
            if ((previous.intValue() < 0 ? 0 : step) == 0) {
                previous = null;
            }
            if (previous != null) {
                previous.intValue();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get((int)position).getType().getCode();
    }

    @Override
    public void onBindViewHolder(BasePostingHolder holder, int position) {
        Message it = this.items.get(position);
        if (it instanceof TextMessage) {
            PostingTextHolder textHolder = !(holder instanceof PostingTextHolder) ? null : (PostingTextHolder)holder;
            if (textHolder != null) {
                textHolder.bind(this.slug, (TextMessage)it);
            }
        } else if (it instanceof MediaMessage) {
            PostingImageHolder imageHolder = !(holder instanceof PostingImageHolder) ? null : (PostingImageHolder)holder;
            if (imageHolder != null) {
                imageHolder.bind((MediaMessage)it);
            }
        } else if (it instanceof EmoticonMessage) {
            PostingEmoticonHolder emoticonHolder = !(holder instanceof PostingEmoticonHolder) ? null : (PostingEmoticonHolder)holder;
            if (emoticonHolder != null) {
                emoticonHolder.bind((EmoticonMessage)it);
            }
        } else if (it instanceof VideoLinkMessage) {
            PostingVideoHolder videoHolder = !(holder instanceof PostingVideoHolder) ? null : (PostingVideoHolder)holder;
            if (videoHolder != null) {
                videoHolder.bind((VideoLinkMessage)it);
            }
        } else if (it instanceof HtmlMessage) {
            PostingHtmlHolder htmlHolder = !(holder instanceof PostingHtmlHolder) ? null : (PostingHtmlHolder)holder;
            if (htmlHolder != null) {
                htmlHolder.bind((HtmlMessage)it);
            }
        }
    }

    @Override
    public BasePostingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Integer code = viewType;
        ContentType[] types = ContentType.values();
        ContentType type = null;
        for (ContentType candidate : types) {
            if (code != null && candidate.getCode() == code) {
                type = candidate;
                break;
            }
        }

        BasePostingHolder holder;
        // A code with no matching ContentType falls back to TEXT. The switch is on ordinal, so it
        // follows the declaration order of ContentType: ordinals 1 and 2 share the image holder,
        // and an ordinal above 5 throws NoWhenBranchMatchedException.
        switch (UtilsKt.orDefault(type, ContentType.TEXT).ordinal()) {
            case 0:
                holder = new PostingTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_posting_content_item, parent, false), this.listener);
                break;
            case 1:
            case 2:
                holder = new PostingImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_posting_content_item, parent, false), this.listener);
                break;
            case 3:
                holder = new PostingEmoticonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_posting_content_item, parent, false), this.listener);
                break;
            case 4:
                holder = new PostingHtmlHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_posting_content_item, parent, false), this.listener);
                break;
            case 5:
                holder = new PostingVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_posting_content_item, parent, false), this.listener);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return holder;
    }
}
