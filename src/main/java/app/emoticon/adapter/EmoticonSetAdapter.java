/*
 * Shows emoticon sets as a RecyclerView list of thumbnails. Its contents are replaced whenever a
 * new set list arrives through the sets listener interface. On bind, each holder gets its set and
 * adapter position, and then the set's thumbnail is loaded into the holder's image view. Clicks go
 * to the set click listener supplied at construction, which every holder shares.
 */
package app.emoticon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableAdapter;
import app.emoticon.callbacks.EmoticonSetsListener;
import app.emoticon.holders.EmoticonSetViewHolder;
import app.emoticon.listeners.EmoticonSetClickListener;

import i0.b.a.h;
import i0.b.a.i;
import i0.b.a.n.u.k;

import java.util.ArrayList;
import java.util.List;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.api.EmoticonSet;

public final class EmoticonSetAdapter extends DisposableAdapter implements EmoticonSetsListener {
    public final EmoticonSetClickListener listener;

    /**
     * The adapter's own copy of the last delivered list; item count and binding both read it.
     */
    public final ArrayList<EmoticonSet> emoticonSets = new ArrayList<>();

    public EmoticonSetAdapter(EmoticonSetClickListener listener) {
        g.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.emoticonSets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmoticonSetViewHolder emoticonSetViewHolder = (EmoticonSetViewHolder) viewHolder;
        g.e(emoticonSetViewHolder, "holder");
        EmoticonSet emoticonSet = this.emoticonSets.get(position);
        g.d(emoticonSet, "items[position]");
        g.e(emoticonSet, "emoticonSet");
        emoticonSetViewHolder.set = emoticonSet;
        // Here the holder stores its adapter position, whereas the emoticon adapter stores the
        // selected id.
        emoticonSetViewHolder.position = position;
        View view = emoticonSetViewHolder.itemView;
        g.d(view, "itemView");
        Context context = view.getContext();
        g.d(context, "itemView.context");
        i requestManager = null;
        try {
            // A failure to get a request manager is swallowed, leaving the thumbnail empty.
            requestManager = i0.b.a.b.f(context);
        } catch (Exception e) {
        }
        if (requestManager != null) {
            h request = (h) requestManager.n("https:" + emoticonSet.getThumbnail()).f(k.b);
            if (request != null) {
                View view2 = emoticonSetViewHolder.itemView;
                g.d(view2, "itemView");
                request.x((ImageView) view2.findViewById(ViewIds.imageEmoticonSet));
            }
        }
    }

    @Override
    public void onEmoticonSetsLoaded(List<EmoticonSet> list) {
        g.e(list, "emoticonSets");
        // Clearing and then adding copies the references into this list, so later changes to the
        // caller's list do not reach the adapter; an empty argument leaves zero items.
        this.emoticonSets.clear();
        this.emoticonSets.addAll(list);
        a_5.b();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        EmoticonSetClickListener emoticonSetClickListener = this.listener;
        g.e(parent, "parent");
        g.e(emoticonSetClickListener, "listener");
        View itemView = i0.a.c.a.a.G(parent, R.layout.holder_emoticon_set, parent, false,
                "LayoutInflater.from(pare\u2026ticon_set, parent, false)");
        return new EmoticonSetViewHolder(itemView, emoticonSetClickListener, null);
    }
}
