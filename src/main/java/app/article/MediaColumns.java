/*
 * Column names for media store queries: one set for media rows and one for bucket rows, read by
 * position in MediaLoader and BucketLoader.
 */
package app.article;

public final class MediaColumns {
    public static final MediaColumns INSTANCE = new MediaColumns();

    public static final String[] PROJECTION_MEDIA;
    public static final String[] PROJECTION_BUCKET;

    static {
        PROJECTION_MEDIA = new String[]{"_id", "_display_name", "media_type", "_size", "duration"};
        PROJECTION_BUCKET = new String[]{"bucket_id", "bucket_display_name"};
    }
}
