package app.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's media store under Robolectric (authority "media"): one table of the rows a test
 * inserts and the app adds, queried as the app asks, and a file per row for what the app writes.
 */
public final class TestMediaStore extends ContentProvider {
  private SQLiteDatabase db;

  public static TestMediaStore install() {
    return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
  }

  /** A row as the device would hold it, with a file of its size; date_added orders the newest first. */
  public long add(String name, int mediaType, long size, long duration, String bucketId, String bucket, long dateAdded) {
    ContentValues row = new ContentValues();
    row.put("_display_name", name);
    row.put("media_type", mediaType);
    row.put("_size", size);
    row.put("duration", duration);
    row.put("bucket_id", bucketId);
    row.put("bucket_display_name", bucket);
    row.put("date_added", dateAdded);
    long id = db.insert("files", null, row);
    try {
      // The file's length equals the row's _size, so openFile reads as many bytes as the row
      // claims. The size is cast to int, so it must be non-negative and under 2 GiB.
      Files.write(file(Uri.parse("content://media/external/file/" + id)).toPath(), new byte[(int) size]);
    } catch (IOException e) {
      // A file that cannot be written fails the test at once rather than leaving a row without its
      // file.
      throw new AssertionError(e);
    }
    return id;
  }

  public File file(Uri uri) {
    return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + ContentUris.parseId(uri));
  }

  @Override
  public boolean onCreate() {
    // A null path gives an in-memory database, so rows last only as long as this provider.
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, media_type INTEGER,"
        + " _size INTEGER, duration INTEGER, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER,"
        + " mime_type TEXT, is_pending INTEGER, relative_path TEXT)");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    // A uri ending in digits names one row. The caller's selection, args and sort order are then
    // ignored.
    if (uri.getLastPathSegment().matches("\\d+")) {
      return db.query("files", projection, "_id=?", new String[] {uri.getLastPathSegment()}, null, null, null);
    }
    // Only this branch honours the caller's sort order.
    return db.query("files", projection, selection, args, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // The new id is appended to the caller's uri, so file() and the id-only query reach this row
    // later.
    return ContentUris.withAppendedId(uri, db.insert("files", null, values));
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    // Only the id in the uri picks the row. The selection and args are ignored, here and in
    // delete.
    return db.update("files", values, "_id=?", new String[] {String.valueOf(ContentUris.parseId(uri))});
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    return db.delete("files", "_id=?", new String[] {String.valueOf(ContentUris.parseId(uri))});
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
  }

  @Override
  public void shutdown() {
    db.close();
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }
}
