/*
 * Compares two download items for a descending sort: BY_CREATED_AT puts the larger creation time
 * first, and BY_UUID puts the larger uuid first. Both read the second argument before the first,
 * which reverses the natural order.
 */
package unnamed;

import l0.o.b.Function2;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;
import live.arca.android.model.data.DownloadItem;

public final class DownloadItemComparator extends Lambda implements Function2 {
    public static final DownloadItemComparator BY_CREATED_AT = new DownloadItemComparator(0);
    public static final DownloadItemComparator BY_UUID = new DownloadItemComparator(1);
    public final int mode;

    public DownloadItemComparator(int i) {
        super(2);
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                DownloadItem downloadItem = (DownloadItem) obj;
                DownloadItem downloadItem2 = (DownloadItem) obj2;
                Intrinsics.checkNotNullParameter(downloadItem, "o1");
                Intrinsics.checkNotNullParameter(downloadItem2, "o2");
                // With o2 compared first, the result is negative when o1's uuid is larger, so o1
                // sorts ahead.
                return downloadItem2.getUuid().compareTo(downloadItem.getUuid());
            }
            throw null;
        }
        DownloadItem downloadItem3 = (DownloadItem) obj;
        DownloadItem downloadItem4 = (DownloadItem) obj2;
        Intrinsics.checkNotNullParameter(downloadItem3, "o1");
        Intrinsics.checkNotNullParameter(downloadItem4, "o2");
        long createdAt = downloadItem4.getCreatedAt();
        long createdAt2 = downloadItem3.getCreatedAt();
        // The values are compared directly rather than subtracted, so far-apart long values cannot
        // overflow into the wrong sign. For example, createdAt 5 for o1 and 9 for o2 gives 1,
        // which places o2 first.
        int i2 = (createdAt > createdAt2 ? 1 : (createdAt == createdAt2 ? 0 : -1));
        if (i2 < 0) {
            return -1;
        }
        if (i2 == 0) {
            return 0;
        }
        return 1;
    }
}
