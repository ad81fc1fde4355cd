/*
 * Predicate that is true when a DownloadItem's uuid matches the stored uuid, compared with g.a.
 */
package app.download;

import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.data.DownloadItem;

public final class UuidPredicate extends h implements l {
   public final String uuid;

   @Override
   public Object a(Object o) {
      DownloadItem it = (DownloadItem)o;
      g.e(it, "it");
      return g.a(it.getUuid(), this.uuid);
   }

   public UuidPredicate(String uuid) {
      super(1);
      this.uuid = uuid;
   }
}
