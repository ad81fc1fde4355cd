/*
 * Turns a file: or content: Uri into a FileMessage that carries the Uri, the given content type, a
 * display name and a byte size. A file Uri takes its name and length from the local file. A
 * content Uri queries the context's content resolver and reads the first row's _display_name and
 * _size columns. Any other scheme, a null Uri, or a query with no rows yields null.
 */
package app.article;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.chat.content.ContentType;
import app.chat.model.FileMessage;

import java.io.File;

public final class AttachmentResolver {
    public static final FileMessage resolve(Context context, ContentType contentType, Uri u) {
        l0.o.c.g.e(context, "context");
        l0.o.c.g.e(contentType, "contentType");
        if (u != null) {
            if (l0.o.c.g.a("file", u.getScheme())) {
                // File.length() returns 0 for a path that does not exist, so a missing file still
                // produces a message of size 0.
                File file = new File(u.getPath());
                return new FileMessage(u, contentType, file.getName(), ((Number) i0.f.a.e.c0.g.R0(Long.valueOf(file.length()), 0L)).longValue(), null);
            }
            if (l0.o.c.g.a("content", u.getScheme())) {
                Cursor cursorQuery = context.getContentResolver().query(u, null, null, null, null);
                // moveToFirst is false for an empty result, which falls through to the close below
                // and then to null.
                if (cursorQuery != null && cursorQuery.moveToFirst()) {
                    int columnIndex = cursorQuery.getColumnIndex("_display_name");
                    int columnIndex2 = cursorQuery.getColumnIndex("_size");
                    String string = cursorQuery.getString(columnIndex);
                    FileMessage fileMessage = new FileMessage(u, contentType, string, ((Number) i0.f.a.e.c0.g.R0(Long.valueOf(cursorQuery.getLong(columnIndex2)), 0L)).longValue(), null);
                    cursorQuery.close();
                    return fileMessage;
                }
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
            }
        }
        return null;
    }
}
