/*
 * Backs a memo list that interleaves IdentifierType section headers with QuaviVio rows in one
 * items list. setMemos rebuilds that list from scratch: it groups memos per user type, records
 * each group's size in typeCounts and orders the groups with MemoKeyComparator. removeMemo deletes
 * one row and uses typeCounts to tell when that row's header must go as well. V maps a position to
 * view type 0 for a header or 1 for a memo, a0 inflates the matching holder, and Z binds it,
 * opening the shared memo database on first use to observe the memo.
 */
package app.memo.list;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import h0.s.e.RecyclerView;

import app.ui.id.ViewIds;
import app.core.ActionType;
import app.dao.QuaviVioDao;
import app.dao.QuaviVioDao2;
import app.enums.IdentifierType;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.memo.view.QuaviVioListView;
import app.client.core.ui.memo.holder.UserMemoHeaderHolder;
import app.memo.holder.QuaviVioTextBinder;
import app.memo.holder.QuaviVioViewHolder;
import app.memo.action.QuaviVioActions;
import app.article.ContextResourcesKt;

import h0.t.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l0.o.c.g;
import l0.o.c.m;

import live.arca.android.R;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.QuaviVioDatabase_Impl;
import live.arca.android.model.database.QuaviVio;

/**
 * Flat list mixing IdentifierType section headers and QuaviVio rows; typeCounts tracks how many
 * memos each header covers.
 */
public final class QuaviVioAdapter extends DisposableAdapter implements QuaviVioListView {
    /**
     * Handed to every memo row holder created in a0; header holders are built without it.
     */
    public final QuaviVioActions listener;
    /**
     * Rows in display order, each either an IdentifierType header or a QuaviVio memo; indexes here
     * are the positions used by V, Z, Y and removeMemo.
     */
    public ArrayList<Object> items;
    /**
     * Filled only by setMemos and decremented by removeMemo; a type with no entry here never has
     * its header removed.
     */
    public HashMap<IdentifierType,Integer> typeCounts;

    public QuaviVioAdapter(QuaviVioActions listener) {
        super();
        this.listener = listener;
        this.items = new ArrayList<>();
        this.typeCounts = new HashMap<>();
    }

    /**
     * Headers count as rows, so two memos of a single type report 3.
     */
    @Override
    public int b() {
        return this.items.size();
    }

    /**
     * Header positions give 0 and every other item gives 1; a0 branches on exactly these values.
     */
    @Override
    public int V(int position) {
        return !(this.items.get(position) instanceof IdentifierType) ? 1 : 0;
    }

    @Override
    public void Z(RecyclerView.b0 viewHolder, int position) {
        DisposableViewHolder holder = (DisposableViewHolder)viewHolder;
        g.e(holder, "holder");
        Object item = this.items.get(position);
        g.d(item, "this.items[position]");
        // Each branch casts the holder by type check; if the holder does not match the item's
        // kind, the row is left unbound.
        if(item instanceof IdentifierType) {
            UserMemoHeaderHolder headerHolder = (UserMemoHeaderHolder)(!(holder instanceof UserMemoHeaderHolder) ? null : holder);
            if(headerHolder != null) {
                IdentifierType userType = (IdentifierType)item;
                g.e(userType, "userType");
                View itemView = headerHolder.t;
                g.d(itemView, "itemView");
                TextView headerText = (TextView)itemView.findViewById(ViewIds.textQuaviVioHeader);
                g.d(headerText, "itemView.textQuaviVioHeader");
                // The header text is a string resource looked up by the type's key name through
                // the item view's context.
                headerText.setText(ContextResourcesKt.getStringByName(i0.a.c.a.a.x(headerHolder.t, "itemView", "itemView.context"), userType.key));
            }
        } else if(item instanceof QuaviVio) {
            QuaviVioViewHolder memoHolder = (QuaviVioViewHolder)(!(holder instanceof QuaviVioViewHolder) ? null : holder);
            if(memoHolder != null) {
                QuaviVio quaviVio = (QuaviVio)item;
                g.e(quaviVio, "quaviVio");
                memoHolder.memo = quaviVio;
                View itemView = memoHolder.t;
                g.d(itemView, "itemView");
                TextView keyText = (TextView)itemView.findViewById(ViewIds.textQuaviVioKey);
                g.d(keyText, "itemView.textQuaviVioKey");
                keyText.setText(quaviVio.getMemoKey());
                Context context = i0.a.c.a.a.F(memoHolder.t, "itemView", "itemView.context", "context");
                // Lazily creates the shared memo database.
                if (QuaviVioDatabase.instance == null) {
                    synchronized (m.a(QuaviVioDatabase.class)) {
                        // This code and QuaviVioPresenter.deleteMemo both read and fill the same
                        // static QuaviVioDatabase.instance, built from the file user_memos.db.
                        i.a builder = MediaSessionCompat.v(context, QuaviVioDatabase.class, "user_memos.db");
                        builder.c();
                        QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
                    }
                }
                QuaviVioDatabase db = QuaviVioDatabase.instance;
                g.c(db);
                QuaviVioDatabase_Impl impl = (QuaviVioDatabase_Impl) db;
                QuaviVioDao dao;
                // The DAO is created once per database object: the unlocked read is the fast path,
                // and the second check inside the lock stops two threads from each creating a
                // QuaviVioDao2.
                if (impl.quaviVioDao != null) {
                    dao = impl.quaviVioDao;
                } else {
                    synchronized (impl) {
                        if (impl.quaviVioDao == null) {
                            impl.quaviVioDao = new QuaviVioDao2(impl);
                        }
                        dao = impl.quaviVioDao;
                    }
                }
                QuaviVioTextBinder binder = new QuaviVioTextBinder(memoHolder);
                // Each bind starts a new observation of observeMemos for this memo's user type and
                // key, passes it with binder to Z, and passes that result to i with the holder and
                // ActionType.BIND_MEMO.
                i0.f.a.e.c0.g.i(i0.f.a.e.c0.g.Z(dao.observeMemos(quaviVio.getUserType(), quaviVio.getMemoKey()), binder), memoHolder, ActionType.BIND_MEMO);
            }
        }

    }

    @Override
    public RecyclerView.b0 a0(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        DisposableViewHolder holder;
        // Any nonzero view type builds a memo row holder wired to listener; only 0 builds a header
        // holder.
        if(viewType != 0) {
            QuaviVioActions memoListener = this.listener;
            g.e(parent, "parent");
            g.e(memoListener, "listener");
            holder = new QuaviVioViewHolder(i0.a.c.a.a.G(parent, R.layout.holder_user_memo_item, parent, false,
                    "LayoutInflater.from(pare\u2026memo_item, parent, false)"), memoListener, null);
        } else {
            g.e(parent, "parent");
            holder = new UserMemoHeaderHolder(i0.a.c.a.a.G(parent, R.layout.holder_user_memo_header, parent, false,
                    "LayoutInflater.from(pare\u2026mo_header, parent, false)"), null);
        }

        return holder;
    }

    @Override
    public void removeMemo(QuaviVio quaviVio) {
        g.e(quaviVio, "quaviVio");
        // Scans for the first memo matched by g.a, stepping over headers; index becomes -1 when
        // nothing matches, and then the method changes nothing.
        Iterator<Object> iterator = this.items.iterator();
        int index = 0;
        while(true) {
            if(!iterator.hasNext()) {
                index = -1;
                break;
            }
            Object item = iterator.next();
            if(item instanceof QuaviVio && g.a(item, quaviVio)) {
                break;
            }
            index++;
        }

        if(index >= 0) {
            this.items.remove(index);
            this.Y(index);
            Integer count = this.typeCounts.get(quaviVio.getUserType());
            // With typeCounts X=2, deleting one X memo leaves 1 and keeps the header; deleting the
            // second leaves 0, which removes the X header as well.
            if(count != null && g.g(count.intValue(), 0) > 0) {
                int remaining = count.intValue() - 1;
                this.typeCounts.put(quaviVio.getUserType(), remaining);
                // Drop the section header once its last memo is gone.
                if(remaining == 0) {
                    IdentifierType userType = quaviVio.getUserType();
                    Iterator<Object> headerIterator = this.items.iterator();
                    int headerIndex = -1;
                    int current = 0;
                    while(headerIterator.hasNext()) {
                        Object item = headerIterator.next();
                        // Headers are matched by reference to the memo's user type; the search
                        // runs after the memo row is already gone, so headerIndex is a position in
                        // the shortened list.
                        if(item instanceof IdentifierType && item == userType) {
                            headerIndex = current;
                            break;
                        }
                        current++;
                    }

                    if(headerIndex >= 0) {
                        this.items.remove(headerIndex);
                        this.Y(headerIndex);
                    }
                }
            }
        }

    }

    @Override
    public void setMemos(List<QuaviVio> userMemos) {
        // Earlier rows and counts are discarded, so the method always rebuilds the whole list
        // rather than merging into it.
        g.e(userMemos, "userMemos");
        this.items.clear();
        this.typeCounts.clear();
        HashMap<IdentifierType,Integer> counts = this.typeCounts;
        // LinkedHashMap keeps the groups in the order in which each type's first memo appears in
        // userMemos.
        LinkedHashMap groups = new LinkedHashMap<>();
        Iterator<QuaviVio> iterator = userMemos.iterator();

        while(iterator.hasNext()) {
            QuaviVio memo = iterator.next();
            IdentifierType userType = memo.getUserType();
            Object group = groups.get(userType);
            if(group == null) {
                group = new ArrayList<>();
                groups.put(userType, group);
            }

            ((List)group).add(memo);
        }

        // For memos A and C of type X and B of type Y, this map becomes X=2, Y=1, which is copied
        // into typeCounts.
        HashMap groupSizes = new LinkedHashMap<>(i0.f.a.e.c0.g.H0(groups.size()));
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            groupSizes.put(entry.getKey(), ((Collection)entry.getValue()).size());
        }

        counts.putAll(groupSizes);
        ArrayList<Object> target = this.items;
        // The memos are grouped again in the same way to feed the ordered sequence below.
        LinkedHashMap sortedGroups = new LinkedHashMap<>();
        Iterator<QuaviVio> memoIterator = userMemos.iterator();

        while(memoIterator.hasNext()) {
            QuaviVio memo = memoIterator.next();
            IdentifierType userType = memo.getUserType();
            Object group = sortedGroups.get(userType);
            if(group == null) {
                group = new ArrayList<>();
                sortedGroups.put(userType, group);
            }

            ((List)group).add(memo);
        }

        g.e(sortedGroups, "$this$asSequence");
        Set entries = sortedGroups.entrySet();
        g.e(entries, "$this$asSequence");
        l0.l.d sequence = new l0.l.d(entries);
        MemoKeyComparator comparator = new MemoKeyComparator<>();
        g.e(sequence, "$this$sortedWith");
        g.e(comparator, "comparator");
        // The grouped entries go through l0.r.g with MemoKeyComparator, each is mapped by
        // MemoGroupFlattener, and the results pass through b0 and F1 before being appended to
        // items.
        target.addAll(i0.f.a.e.c0.g.F1(i0.f.a.e.c0.g.b0(i0.f.a.e.c0.g.G0(new l0.r.g(sequence, comparator), MemoGroupFlattener.INSTANCE))));
        this.a.b();
    }
}
