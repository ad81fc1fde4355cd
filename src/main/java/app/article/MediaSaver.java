/*
 * Saves downloaded response bodies as media files and builds their names. saveToMediaStore inserts
 * a pending MediaStore row in the Images, Video or Downloads collection, writes the body into it,
 * then publishes it. saveToLegacyStorage instead writes into a Forum folder in the public
 * Pictures, Movies or Downloads directory through a cache file, then asks the media scanner to
 * index it. directoryForType picks the folder for both paths. createFileName and buildFileName
 * produce names that include random characters.
 */
package app.article;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import live.arca.android.model.data.DownloadItem;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.apache.commons.io.FilenameUtils;

public final class MediaSaver {
    public static final MediaSaver INSTANCE = new MediaSaver();
    /** INSTANCE under the name the update screen reads. */
    public static final MediaSaver DEFAULT = INSTANCE;

    // Bit 2 of mask selects an empty default extension
    public static String createFileName(MediaSaver saver, String name, String extension, int mask) {
        // Without bit 2 the given extension is used.
        String defaultExtension = (mask & 2) != 0 ? "" : extension;
        String fileName = FilenameUtils.getName(l0.s.d.q(name, i0.f.a.e.c0.g.H1("")));
        String dotExtension = null;
        StringBuilder builder = new StringBuilder();
        // A null fileName gets 32 random characters plus the default extension. Otherwise the name
        // keeps its last extension behind a 16-character random suffix; for example, 'b.tar.gz'
        // becomes 'b.tar_' + 16 characters + '.gz'.
        if (fileName != null) {
            String prefix = FilenameUtils.removeExtension(FilenameUtils.getName(fileName));
            String ext = FilenameUtils.getExtension(fileName);
            if (ext != null && !ext.isEmpty()) {
                dotExtension = "." + ext;
            }
            builder.append(prefix);
            builder.append('_');
            builder.append(RandomStrings.randomString(16));
            builder.append(dotExtension != null ? dotExtension : "");
        } else {
            builder.append(RandomStrings.randomString(32));
            if (!defaultExtension.isEmpty()) {
                dotExtension = "." + defaultExtension;
            }
            builder.append(dotExtension != null ? dotExtension : "");
        }
        return builder.toString();
    }

    public final Uri saveToMediaStore(
            ContentResolver resolver,
            String filename,
            String type,
            ResponseBody body
    ) throws IOException {
        if (resolver == null) {
            throw new RuntimeException();
        }

        // This is the path relative to the volume, for example 'Pictures/Forum' for images.
        String relativePath = directoryForType(type) + File.separator + "Forum";
        ContentValues mimeType = new ContentValues();
        mimeType.put(MediaStore.Downloads.DISPLAY_NAME, filename);
        // Images and videos take the MIME type from the response's Content-Type, or empty when it
        // is absent. Other files derive it from the lowercased extension, and a failed lookup
        // leaves it null.
        if ("image".equals(type) || "video".equals(type)) {
            MediaType contentType = body.contentType();
            String mediaType = contentType != null ? contentType.toString() : null;
            mimeType.put(MediaStore.Downloads.MIME_TYPE, mediaType != null ? mediaType : "");
        } else {
            String extensionMimeType = null;
            try {
                extensionMimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(FilenameUtils.getExtension(filename).toLowerCase());
            } catch (Exception e) {
            }
            mimeType.put(MediaStore.Downloads.MIME_TYPE, extensionMimeType);
        }
        // IS_PENDING 1 keeps the new item hidden from other apps until the write is done and the
        // flag is cleared below.
        mimeType.put(MediaStore.Downloads.IS_PENDING, 1);
        mimeType.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);

        Uri collection;
        if ("image".equals(type)) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if ("video".equals(type)) {
            collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }
        Uri uri = resolver.insert(collection, mimeType);

        if (uri == null) {
            throw new FileNotFoundException();
        }
        ParcelFileDescriptor pdf = resolver.openFileDescriptor(uri, "w", null);
        if (pdf != null) {
            FileDescriptor fd = pdf.getFileDescriptor();
            FileOutputStream fos = new FileOutputStream(fd);
            long contentLength = body.contentLength();
            // The whole body is buffered into one byte array, so a declared length above
            // Integer.MAX_VALUE is refused before reading.
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }
            byte[] array;
            try (BufferedSource source = body.source()) {
                array = source.readByteArray();
            }
            // A length of -1 means none was declared; any other declared length must equal the
            // number of bytes read.
            if (contentLength != -1L && contentLength != array.length) {
                throw new IOException("Content-Length (" + contentLength + ") and stream length (" + array.length + ") disagree");
            }
            fos.write(array);
            fos.close();
            pdf.close(); // Don't forget to close!
            // After the write, the row is updated with the same values. Those values are then
            // replaced by IS_PENDING 0 alone, which publishes the item.
            resolver.update(uri, mimeType, null, null);
            mimeType.clear();
            mimeType.put(MediaStore.Downloads.IS_PENDING, 0);
            resolver.update(uri, mimeType, null, null);
        }
        return uri;
    }

    /** saveToLegacyStorage under the name the update screen calls. */
    public final Uri saveToStorage(Context context, String filename, String type, ResponseBody body) throws Exception {
        return saveToLegacyStorage(context, filename, type, body);
    }

    @TargetApi(Build.VERSION_CODES.P)
    public final Uri saveToLegacyStorage(
            Context context,
            String filename,
            String type,
            ResponseBody body
    ) throws Exception {
        boolean externalStorageAvailable = false;
        // Before Android Q the Forum folder must exist or be creatable; otherwise
        // externalStorageAvailable stays false and the method throws. From Q on, this check is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                File dir = new File(Environment.getExternalStoragePublicDirectory(directoryForType(type)), "Forum");
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        throw new Exception("Directory can not created.");
                    }
                }
                // the folder exists or it is created for first time
                externalStorageAvailable = true;
            } catch (Exception e) {
            }
        } else {
            externalStorageAvailable = true;
        }

        if (!externalStorageAvailable) throw new Exception();

        try {
            File file = new File(
                    Environment.getExternalStoragePublicDirectory(directoryForType(type)).getAbsolutePath()
                            + "/Forum/" + filename);

            // The body is first streamed to a randomly named file in the external cache. It is
            // then copied to the target with a channel transfer, and the cache file is deleted.
            File source = new File(context.getExternalCacheDir() + "/" + RandomStrings.randomString(16));
            BufferedSink sink = Okio.buffer(Okio.sink(source));
            sink.writeAll(body.source());
            sink.close();
            FileChannel src = new FileInputStream(source).getChannel();
            FileChannel dst = new FileOutputStream(file).getChannel();
            src.transferTo(0L, src.size(), dst);
            src.close();
            dst.close();
            File fileToDelete = new File(source.getPath());
            if (fileToDelete.exists()) {
                fileToDelete.delete();
            }

            // The scan request makes the media scanner index the new file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
            // From Nougat on, the method returns a content uri under the package's '.fileprovider'
            // authority instead of a file uri.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The name is built from an optional slug and dash, the formatted creation date, the index
     * zero-padded to four digits, 8 random characters and the URL's extension. For example, slug
     * 'cat', index 7 and a '.png' URL give 'cat-' + date + '-0007-' + 8 characters + '.png'. An
     * index above 9999 simply takes more digits.
     */
    public final String buildFileName(DownloadItem it) {
        String url = it.getUrl();
        String ext = FilenameUtils.getExtension(FilenameUtils.getName(l0.s.d.q(url, i0.f.a.e.c0.g.H1(""))));
        if (ext != null) {
            ext = ext.isEmpty() ? null : "." + ext;
        }
        String slug = it.getSlug();
        return String.format(
                "%s%s-%04d-%s%s",
                slug != null ? slug + "-" : "",
                TimeUtils.FILENAME_FORMAT_DATE.print(it.getCreatedAt()),
                it.getIndex(),
                RandomStrings.randomString(8),
                ext != null ? ext : ""
        );
    }

    /**
     * Any other type, including null, maps to the Downloads directory.
     */
    public final String directoryForType(String type) {
        if ("image".equals(type)) {
            return Environment.DIRECTORY_PICTURES;
        } else if ("video".equals(type)) {
            return Environment.DIRECTORY_MOVIES;
        } else {
            return Environment.DIRECTORY_DOWNLOADS;
        }
    }
}
