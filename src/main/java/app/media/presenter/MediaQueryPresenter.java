/*
 * Queries the device media store for one media type and feeds the results to a view and an
 * adapter. loadAll reads bucket rows and passes either the list or the error to the view.
 * loadBucket hands the previous subscription and cursor to helpers, opens a new cursor filtered by
 * type and optionally by bucket, and loads its first page into the adapter, replacing its items
 * and selection. loadMore reads further pages from that same stored cursor and appends them. run
 * passes both subscriptions and the cursor to the same helpers.
 */
package app.media.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import app.article.BucketLoader;
import app.article.LoggerKt;
import app.article.MediaColumns;
import app.article.MediaLoader;
import app.media.adapter.BaseMediaAdapter;
import app.media.adapter.SelectableMediaAdapter;
import app.media.model.Bucket;
import app.media.model.MediaItem;
import app.media.view.MediaPresenter;
import app.media.view.MediaView;

import j0.a.o;
import j0.a.t.c_2;
import j0.a.v.d;

import java.util.List;

import l0.o.c.g;

import unnamed.MediaTypeFormatter;

public abstract class MediaQueryPresenter implements MediaPresenter {
    public final BaseMediaAdapter<?> adapter;
    public final int mediaType;
    public final int pageSize;
    /**
     * Handles kept so that later calls to loadBucket, loadMore and run can pass them on.
     */
    public c_2 allMediaSubscription;
    public c_2 mediaSubscription;
    /**
     * The cursor shared by loadBucket and loadMore; loadMore reuses it only while it is open and
     * not past its last row.
     */
    public Cursor cursor;
    public final MediaView view;

    // bit 8 of the mask selects the default page size
    public MediaQueryPresenter(MediaView view, BaseMediaAdapter adapter, int mediaType, int pageSize, int mask) {
        // For example, mask 8 with a passed pageSize of 50 still gives 2400.
        int size = (mask & 8) != 0 ? 2400 : pageSize;
        this.view = view;
        this.adapter = adapter;
        this.mediaType = mediaType;
        this.pageSize = size;
    }

    @Override
    public void loadAll() {
        Context context = view.getBaseContext();
        int mediaTypeV = this.mediaType;
        g.e(context, "context");
        // Only rows whose media_type equals this presenter's type are selected, for example
        // media_type=1.
        Cursor cursor =  context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                MediaColumns.PROJECTION_BUCKET, "media_type=" + mediaTypeV,
                null,
                null);
        o bucketSingle = o.a(new BucketLoader<>(cursor));

        allMediaSubscription =
                bucketSingle.f(j0.a.z.a.c).b(j0.a.s.a.a.a()).c(new d<List<Bucket>>() {
                            @Override
                            public void accept(List<Bucket> buckets) {
                                // On success only the bucket list is passed, and on failure only
                                // the throwable, so the view checks which argument is non-null.
                                view.onMediaLoaded(buckets, null);
                            }
                        }, new d<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onMediaLoaded(null, throwable);
                            }
                        });
    }



    @Override
    public void loadBucket(String bucketId) {
        view.showLoading();
        // The earlier page load and cursor are passed to R and G before a new cursor replaces the
        // stored one.
        i0.f.a.e.c0.g.R(mediaSubscription);
        i0.f.a.e.c0.g.G(cursor);
        Context context = view.getBaseContext();
        int[] mediaTypes = {mediaType};
        String typeSelection;
        String bucketSelection;
        // From Android Q the type clause is built with MEDIA_TYPE_QUERY, and on earlier versions
        // with MEDIA_TYPE_QUERY_ALT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            typeSelection = i0.f.a.e.c0.g.z0(mediaTypes, " OR", null, null, 0, null, MediaTypeFormatter.MEDIA_TYPE_QUERY,30);
            if (bucketId == null) {
                bucketSelection = null;
            } else {
                StringBuilder builder = new StringBuilder();
                // With a bucket id the text reads bucket_id=42 AND (type clause) for id 42;
                // without one, bucketSelection stays null.
                builder.append("bucket_id=").append(bucketId).append(" AND (").append(typeSelection);
                bucketSelection = builder.append(')').toString();
            }
        } else {
            typeSelection = i0.f.a.e.c0.g.z0(mediaTypes, " OR", null, null, 0, null, MediaTypeFormatter.MEDIA_TYPE_QUERY_ALT,30);
            if (bucketId == null) {
                bucketSelection = null;
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("bucket_id=").append(bucketId).append(" AND (").append(typeSelection);
                bucketSelection = builder.append(')').toString();
            }
        }
        // The final selection comes from R0, given the bucket clause (null when there is no
        // bucket) and the type-only clause.
        String selection = i0.f.a.e.c0.g.R0(bucketSelection, typeSelection);
        Cursor cursor = null;
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                // Rows are sorted by date_added descending, so pages arrive newest first.
                cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), MediaColumns.PROJECTION_MEDIA, selection, null, "date_added DESC");
            }
        }
        if (cursor != null) {
            // Stored so that loadMore and run reach this same cursor.
            this.cursor = cursor;
            int pageSize = this.pageSize;
            g.e(cursor, "cursor");
            // The first page is read from the new cursor with this presenter's page size.
            o mediaSV = o.a(new MediaLoader<>(pageSize, cursor));
            g.d(mediaSV, "Single.create { emitter \u2026)\n            }\n        }");
            mediaSubscription = mediaSV.f(j0.a.z.a.c).b(j0.a.s.a.a.a()).c( new j0.a.v.d<List<MediaItem>>() {
                @Override
                public void accept(List<MediaItem> list) {
                    List<MediaItem> mediaItems = list;
                    g.e(mediaItems, "mediaItems");
                    BaseMediaAdapter<?> adapter = MediaQueryPresenter.this.adapter;
                    if (adapter != null) {
                       // a new bucket replaces the whole content and clears the selection
                       SelectableMediaAdapter selectableMediaAdapter = (SelectableMediaAdapter) adapter;
                        selectableMediaAdapter.selectedIds.clear();
                        selectableMediaAdapter.positionById.clear();
                        int size = mediaItems.size();
                        for (int i = 0; i < size; i++) {
                            // Positions are rebuilt from 0 to match the new list, unlike addItems,
                            // which continues from the current size.
                            selectableMediaAdapter.positionById.put(mediaItems.get(i).id, i);
                        }
                        g.e(mediaItems, "list");
                        selectableMediaAdapter.items.clear();
                        selectableMediaAdapter.items.addAll(mediaItems);
                        // The change goes through a_5.b rather than the appended-range call that
                        // addItems uses.
                        selectableMediaAdapter.a_5.b();
                    }
                    view.hideLoading();
                    view.showContent();
                }
            }, new j0.a.v.d<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    view.hideLoading();
                    // On error, loading is hidden and only the message is logged; showContent is
                    // not called.
                    LoggerKt.log(throwable.getMessage());

                }
            });
        }
    }
   @Override
   public void run() {
       i0.f.a.e.c0.g.R(allMediaSubscription);
       i0.f.a.e.c0.g.R(mediaSubscription);
       i0.f.a.e.c0.g.G(cursor);
   }


    @Override
    public void loadMore() {
        Cursor current = cursor;
        // A page is requested only when w0 is false for the current subscription and the cursor
        // exists, is open and still has rows left.
        if (!i0.f.a.e.c0.g.w0(mediaSubscription) && (current != null && !current.isClosed()) && current != null && !current.isAfterLast()) {
            int pageSize = this.pageSize;
            g.e(current, "cursor");
            o mediaSV = o.a(new MediaLoader<>(pageSize, current));
            g.d(mediaSV, "Single.create { emitter \u2026)\n            }\n        }");
             // The page is appended through addItems, which maps positions and announces only the
             // new range; the error callback is j0.a.w.b.a.e.
             mediaSubscription = mediaSV.f(j0.a.z.a.c).b(j0.a.s.a.a.a()).c( new j0.a.v.d<List<MediaItem>>() {
                @Override
                public void accept(List<MediaItem> list) {
                    List<MediaItem> mediaItems = list;
                    g.e(mediaItems, "mediaItems");
                    BaseMediaAdapter<?> adapter = MediaQueryPresenter.this.adapter;
                    if (adapter != null) {
                        adapter.addItems(mediaItems);
                    }
                }
            }, j0.a.w.b.a.e);
        }

    }
}
