/*
 * Saves one downloaded response body for its item through MediaSaver, choosing the storage route
 * by platform version. DownloadManager passes it to i on the download.
 */
package app.download;

import android.content.Context;
import android.os.Build;

import app.article.MediaSaver;

import j0.a.v.f;

import l0.o.c.g;

import live.arca.android.global.App;
import live.arca.android.model.data.DownloadItem;

import o0.j0_2;

public final class ResponseSaver<T, R> implements f {
   public final DownloadItem item;

   @Override
   public Object apply(Object o) throws Exception {
      j0_2 responseBody = (j0_2)o;
      g.e(responseBody, "responseBody");
      MediaSaver mediaSaver = MediaSaver.INSTANCE;
      Context context = App.getAppContext();
      // Both routes take the file name from buildFileName and pass the item's type and the body.
      // The save result is returned as the mapped value.
      DownloadItem item = this.item;
      // Android 10+ saves through the content resolver, older versions write to legacy storage
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? mediaSaver.saveToMediaStore(context.getContentResolver(), mediaSaver.buildFileName(item), item.getType(), responseBody)
              : mediaSaver.saveToLegacyStorage(context, mediaSaver.buildFileName(item), item.getType(), responseBody);
   }

   public ResponseSaver(DownloadItem item) {
      super();
      this.item = item;
   }
}
