/*
 * Shows a list of emoticons in a RecyclerView, one holder per item. Each holder is inflated from
 * the emoticon holder layout and wired to the click listener given at construction. On bind, a
 * holder receives the current selectedId and its emoticon, and then the emoticon's image is loaded
 * into the holder's image view. The items list and selectedId are public and are not filled in
 * this class, and nothing here notifies the view when they change.
 */
package app.emoticon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableAdapter;
import app.emoticon.holders.EmoticonViewHolder;
import app.emoticon.listeners.EmoticonClickListener;

import i0.b.a.h;
import i0.b.a.i;
import i0.b.a.n.u.k;

import java.util.ArrayList;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.api.Emoticon;

public final class EmoticonAdapter extends DisposableAdapter {
    /**
     * Copied into every holder's position field on bind, so all bound holders share one value; it
     * may be null.
     */
    public Integer selectedId;

    public final EmoticonClickListener listener;

    public final ArrayList<Emoticon> items = new ArrayList<>();

    public EmoticonAdapter(EmoticonClickListener listener) {
        g.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmoticonViewHolder emoticonViewHolder = (EmoticonViewHolder) viewHolder;
        g.e(emoticonViewHolder, "holder");
        Integer num = this.selectedId;
        Emoticon emoticon = this.items.get(position);
        g.d(emoticon, "items[position]");
        g.e(emoticon, "emoticon");
        emoticonViewHolder.position = num;
        emoticonViewHolder.emoticon = emoticon;
        View view = emoticonViewHolder.itemView;
        g.d(view, "itemView");
        Context context = view.getContext();
        g.d(context, "itemView.context");
        i requestManager = null;
        // A failure to get a request manager from the context is swallowed, so the row just shows
        // no image.
        try {
            requestManager = i0.b.a.b.f(context);
        } catch (Exception e) {
        }
        if (requestManager != null) {
            h request = (h) requestManager.n("https:" + emoticon.getImageUrl()).f(k.b);
            if (request != null) {
                View view2 = emoticonViewHolder.itemView;
                g.d(view2, "itemView");
                request.x((ImageView) view2.findViewById(ViewIds.imageEmoticonItem));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        EmoticonClickListener emoticonClickListener = this.listener;
        g.e(parent, "parent");
        g.e(emoticonClickListener, "listener");
        View itemView = i0.a.c.a.a.G(parent, R.layout.holder_emoticon, parent, false,
                "LayoutInflater.from(pare\u2026_emoticon, parent, false)");
        return new EmoticonViewHolder(itemView, emoticonClickListener, null);
    }
}
