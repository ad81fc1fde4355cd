/*
 * OkHttp request body that copies the content behind an Android Uri, opened through the context's
 * ContentResolver, into the request sink. The reported length is the size passed in and is not
 * measured from the stream.
 */
package live.arca.android.model.data;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class UriRequestBody extends RequestBody {
    public final ContentResolver contentResolver;
    public final MediaType contentType;
    public final long size;
    public final Uri uri;
    
    public UriRequestBody(final Context context, final MediaType contentType, final Uri uri, final long size) {
        super();
        this.contentType = contentType;
        this.uri = uri;
        this.size = size;
        // Only the resolver is kept, not the Context itself.
        final ContentResolver contentResolver = context.getContentResolver();
        this.contentResolver = contentResolver;
    }
    
    @Override
    public long contentLength() {
        return this.size;
    }
    
    @Override
    public MediaType contentType() {
        return this.contentType;
    }
    
    @Override
    public void writeTo(final BufferedSink sink) throws IOException {
        Source source = null;
        // Each writeTo call opens a fresh stream, so the body can be written more than once; the
        // finally block closes the stream even when the copy fails.
        try {
            source = Okio.source(this.contentResolver.openInputStream(this.uri));
            sink.writeAll(source);
        }
        finally {
            Util.closeQuietly(source);
        }
    }
}
