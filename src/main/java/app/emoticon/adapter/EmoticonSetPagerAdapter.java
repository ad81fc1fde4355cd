/*
 * Pages through emoticon sets, with one page holder per set. Each page holder is inflated from the
 * set page layout and receives the emoticon click listener and touch callback supplied at
 * construction. A set list delivered through the sets listener replaces the pages. Binding gives
 * the holder its set's id and asks it to load that set's page.
 */
package app.emoticon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.disposable.adapter.DisposableAdapter;
import app.emoticon.callbacks.EmoticonSetsListener;
import app.emoticon.holders.EmoticonPageViewHolder;
import app.emoticon.listeners.EmoticonClickListener;
import app.emoticon.listeners.TouchCallback;

import java.util.ArrayList;
import java.util.List;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.api.EmoticonSet;

public final class EmoticonSetPagerAdapter extends DisposableAdapter implements EmoticonSetsListener {
    public final EmoticonClickListener emoticonClickListener;

    public final ArrayList<EmoticonSet> emoticonSets = new ArrayList<>();

    public final TouchCallback scrollListener;

    public EmoticonSetPagerAdapter(EmoticonClickListener emoticonClickListener, TouchCallback scrollListener) {
        g.e(emoticonClickListener, "emoticonClickListener");
        g.e(scrollListener, "scrollListener");
        this.emoticonClickListener = emoticonClickListener;
        this.scrollListener = scrollListener;
    }

    @Override
    public int getItemCount() {
        return this.emoticonSets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmoticonPageViewHolder emoticonPageViewHolder = (EmoticonPageViewHolder) viewHolder;
        g.e(emoticonPageViewHolder, "holder");
        // The holder is keyed by set id rather than adapter position, so pendingPosition holds an
        // id: a set with id 7 at position 0 gives the holder 7.
        int id = this.emoticonSets.get(position).getId();
        emoticonPageViewHolder.pendingPosition = id;
        emoticonPageViewHolder.loadPage(id);
    }

    @Override
    public void onEmoticonSetsLoaded(List<EmoticonSet> list) {
        g.e(list, "emoticonSets");
        // Replaces the pages with a copy of the delivered list; the item count then equals the
        // list's size.
        this.emoticonSets.clear();
        this.emoticonSets.addAll(list);
        a_5.b();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        EmoticonClickListener emoticonClickListener = this.emoticonClickListener;
        TouchCallback touchCallback = this.scrollListener;
        g.e(parent, "parent");
        g.e(emoticonClickListener, "emoticonClickListener");
        g.e(touchCallback, "scrollListener");
        View itemView = i0.a.c.a.a.G(parent, R.layout.holder_emoticon_set_page, parent, false,
                "LayoutInflater.from(pare\u2026_set_page, parent, false)");
        return new EmoticonPageViewHolder(itemView, emoticonClickListener, touchCallback, null);
    }
}
