/*
 * Reads one page of media rows from a cursor into MediaItems and emits the list through a reactive
 * emitter. The cursor keeps its position between calls, so each call continues where the last
 * stopped. Once the cursor is past its last row, it is closed. Each item's content URI is its id
 * appended to the video or the image collection URI.
 */
package app.article;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class MediaLoader<T> implements j0.a.r {
    @Override
    public final void a(final j0.a.p emitter) {
        final j0.a.w.e.e.a.a_2 createEmitter = (j0.a.w.e.e.a.a_2) emitter;

        try {
            final List<MediaItem> list = new ArrayList<>();
            int count = 0;

            // Reads at most limit non-empty items, starting at the cursor's current row.
            while (this.limit >= 0 && count < this.limit && !this.cursor.isClosed() && !this.cursor.isAfterLast()) {
                // Before the first row, the loop moves to the first row and checks the loop
                // condition again; an empty cursor ends the loop here.
                if (this.cursor.isBeforeFirst()) {
                    if (cursor.moveToNext()) {
                        continue;
                    }

                    break;
                }

                final long id = cursor.getLong(cursor.getColumnIndex(MediaColumns.PROJECTION_MEDIA[0]));
                final String displayName = cursor.getString(cursor.getColumnIndex(MediaColumns.PROJECTION_MEDIA[1]));
                final int mediaType = cursor.getInt(cursor.getColumnIndex(MediaColumns.PROJECTION_MEDIA[2]));
                final long size = cursor.getLong(cursor.getColumnIndex(MediaColumns.PROJECTION_MEDIA[3]));
                final long duration = cursor.getLong(cursor.getColumnIndex(MediaColumns.PROJECTION_MEDIA[4]));

                // Any media type other than video gets the images collection; for example, a video
                // with id 42 gets the video collection URI with 42 appended.
                final Uri originContentUri = mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                final Uri uri = Uri.withAppendedPath(originContentUri, String.valueOf(id));

                // Rows with size 0 or less are skipped and do not count toward limit, so one page
                // may read more rows than limit.
                if (size > 0L) {
                    count++;
                    list.add(new MediaItem(id, uri, displayName, size, duration, mediaType));
                }

                // When i() is true, the loop stops without advancing; otherwise the cursor is left
                // on the next unread row for the next page.
                if (createEmitter.i() || !cursor.moveToNext()) {
                    break;
                }
            }

            if (this.cursor.isAfterLast()) {
                this.cursor.close();
            }

            if (!createEmitter.i()) {
                createEmitter.a(list);
            }
        } catch (Exception e) {
            LoggerKt.log(e.getMessage());

            // The message is logged first; the error then goes to b, and to Q0 if b returns false.
            if (!createEmitter.b(e)) {
                i0.f.a.e.c0.g.Q0(e);
            }
        }
    }

    public final int limit;
    public final Cursor cursor;

    /**
     * A limit of 0 or less reads no rows and emits an empty list.
     */
    public MediaLoader(int limit, final Cursor cursor) {
        this.limit = limit;
        this.cursor = cursor;
    }
}
