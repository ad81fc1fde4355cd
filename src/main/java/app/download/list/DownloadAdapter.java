/*
 * Binds download items to list rows, showing title, description, state text, and retry and delete
 * buttons chosen by each item's state. Items live in an h0_2 built with DiffCallback, and
 * onBindViewHolder reads them by position and hands each holder its item, which DownloadHolder's
 * click handlers and ProgressListener later read. Rows in the downloading state subscribe to the
 * shared DownloadManager's progressSubject so their percentage text keeps changing while shown.
 * DiffCallback orders items through DownloadItemComparator.BY_CREATED_AT and then BY_UUID.
 */
package app.download.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.article.ContextResourcesKt;
import app.download.DownloadManager;
import app.enums.DownloadState;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.id.ViewIds;

import h0.s.e.h0_2;
import h0.s.e.i0_2;

import j0.a.t.c_2;
import j0.a.w.e.b.i;

import java.util.ArrayList;
import java.util.List;

import l0.o.b.p;
import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.data.DownloadItem;

import unnamed.DownloadItemComparator;

public final class DownloadAdapter extends DisposableAdapter<DownloadHolder> {

    /**
     * Holds the rows shown; its DiffCallback gets this adapter and supplies the ordering and
     * per-item checks.
     */
    public final h0_2<DownloadItem> items = new h0_2<>(
        DownloadItem.class,
        new DiffCallback(this)
    );
    /**
     * Passed to every holder this adapter creates, so all row buttons report to the same owner.
     */
    public final DownloadActionListener listener;

    public DownloadAdapter(DownloadActionListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new DownloadHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_download_list, parent, false),
            listener);
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, int position) {
        // The holder keeps the bound item so its click handlers and ProgressListener act on this
        // row's current item rather than one bound earlier.
        DownloadItem item = items.b(position);
        holder.item = null;
        holder.item = item;

        TextView textDownloadListArticleTitle = holder.itemView.findViewById(ViewIds.textDownloadListArticleTitle);
        // The title text comes from R0, which receives both the article title and the URL.
        textDownloadListArticleTitle.setText(i0.f.a.e.c0.g.R0(item.getArticleTitle(), item.getUrl()));

        TextView textDownloadListArticleDesc = holder.itemView.findViewById(ViewIds.textDownloadListArticleDesc);
        textDownloadListArticleDesc.setText(item.getArticleDesc());

        AppCompatImageButton buttonDownloadListRetry = holder.itemView.findViewById(ViewIds.buttonDownloadListRetry);
        // n1 receives true here only for FAILED items.
        i0.f.a.e.c0.g.n1(buttonDownloadListRetry, item.getState() == DownloadState.FAILED, 0, 2);

        AppCompatImageButton buttonDownloadListDelete = holder.itemView.findViewById(ViewIds.buttonDownloadListDelete);
        // n1 receives true for every state but COMPLETE, so waiting, downloading and failed rows
        // all get true.
        i0.f.a.e.c0.g.n1(buttonDownloadListDelete, item.getState() != DownloadState.COMPLETE, 0, 2);

        // cases are state ordinals: 0 waiting, 1 downloading, 2 failed, 3 complete
        switch (item.getState().ordinal()) {
            case 3:
                ((TextView) holder.itemView.findViewById(ViewIds.textDownloadListProgress)).setText(
                    ContextResourcesKt.getStringByName(holder.itemView.getContext(), "download_list.state.complete")
                );
                break;

            case 1:
                ((TextView) holder.itemView.findViewById(ViewIds.textDownloadListProgress)).setText(
                    ContextResourcesKt.getStringByName(holder.itemView.getContext(), "download_list.state.downloading")
                );
                // Creates the shared DownloadManager on first use, so binding a downloading row
                // works even if nothing else has created it yet.
                if (DownloadManager.instance == null) {
                    DownloadManager.instance = new DownloadManager();
                }
                // Every downloading holder receives all progress events; ProgressListener checks
                // each event's UUID against the holder's current item before writing.
                DownloadManager downloadManager = DownloadManager.instance;
                // live percentage updates, disposed together with the holder
                c_2 disposable = downloadManager.progressSubject.k()
                    .j(j0.a.s.a.a.a())
                    .l(new ProgressListener<>(holder), j0.a.w.b.a.e, j0.a.w.b.a.c, i.INSTANCE);
                i0.f.a.e.c0.g.h(disposable, holder);
                break;

            case 2:
                ((TextView) holder.itemView.findViewById(ViewIds.textDownloadListProgress)).setText(
                    ContextResourcesKt.getStringByName(holder.itemView.getContext(), "download_list.state.failed")
                );
                break;

            case 0:
                ((TextView) holder.itemView.findViewById(ViewIds.textDownloadListProgress)).setText(
                    ContextResourcesKt.getStringByName(holder.itemView.getContext(), "download_list.state.waiting")
                );
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.h;
    }

    /**
     * Each check below treats a null item as having a null UUID or state instead of throwing.
     */
    public static final class DiffCallback extends i0_2 {

        public DiffCallback(DisposableAdapter<?> adapter) {
            super(adapter);
        }

        @Override
        public boolean f(Object first, Object second) {
            DownloadItem oldItem = (DownloadItem) first;
            DownloadItem newItem = (DownloadItem) second;
            return g.a(
                oldItem != null ? oldItem.getUuid() : null,
                newItem != null ? newItem.getUuid() : null
            );
        }

        @Override
        public boolean e(Object first, Object second) {
            DownloadItem oldItem = (DownloadItem) first;
            DownloadItem newItem = (DownloadItem) second;
            return (oldItem != null ? oldItem.getState() : null)
                == (newItem != null ? newItem.getState() : null);
        }

        @Override
        public int compare(Object first, Object second) {
            DownloadItem oldItem = (DownloadItem) first;
            DownloadItem newItem = (DownloadItem) second;
            int value = 0;
            List<p> comparators = new ArrayList<>();

            comparators.add(DownloadItemComparator.BY_CREATED_AT);
            comparators.add(DownloadItemComparator.BY_UUID);

            // Two null items compare as 0 before any comparator runs.
            if (oldItem == null && newItem == null) {
                return value;
            }

            // A single null item is ordered here through p0, so the comparators never receive
            // null.
            if (oldItem == null) {
                return ((Number) i0.f.a.e.c0.g.p0(false, -1, 1)).intValue();
            }

            if (newItem == null) {
                return ((Number) i0.f.a.e.c0.g.p0(false, 1, -1)).intValue();
            }

            // Once value is non-zero later comparators are skipped; for example, two items for
            // which BY_CREATED_AT returns 0 are ordered by BY_UUID.
            for (p comparator : comparators) {
                if (value == 0) {
                    value = ((Number) comparator.invoke(oldItem, newItem)).intValue();
                }
            }

            return value;
        }
    }
}
