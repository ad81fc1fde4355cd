/*
 * A stream mapping step that writes a downloaded ResponseBody to device storage and returns
 * whatever the saver produces. The file name comes from the stored url through
 * MediaSaver.createFileName. The way the file is saved depends on the Android version.
 */
package app.update;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;

import app.article.MediaSaver;

import io.reactivex.functions.Function;

import l0.o.c.Intrinsics;

import live.arca.android.features.update.UpdateActivity;

import okhttp3.ResponseBody;

public final class ResponseBodySaver<T, R> implements Function
{
    public final UpdateActivity activity;

    public final String url;

    public ResponseBodySaver(UpdateActivity updateActivity, String str)
    {
        this.activity = updateActivity;
        this.url = str;
    }

    @Override
    public Object apply(Object obj) throws Exception
    {
        ResponseBody body = (ResponseBody) obj;
        Intrinsics.e(body, "body");

        MediaSaver saver = MediaSaver.DEFAULT;
        UpdateActivity activity = this.activity;
        String fileName = this.url;

        Intrinsics.e(activity, "activity");
        Intrinsics.e(fileName, "url");
        Intrinsics.e(body, "responseBody");

        // Android 10 (API 29) and later save through MediaStore using the activity's
        // ContentResolver; older versions write through the activity used as a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentResolver contentResolver = activity.getContentResolver();
            // Both branches derive the file name with the same arguments, so the name does not
            // depend on the version.
            fileName = MediaSaver.createFileName(saver, fileName, null, 2);
            return saver.saveToMediaStore(contentResolver, fileName, null, body);
        }
        else
        {
            Context context = activity;
            fileName = MediaSaver.createFileName(saver, fileName, null, 2);
            return saver.saveToStorage(context, fileName, null, body);
        }
    }
}
