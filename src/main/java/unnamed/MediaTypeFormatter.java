/*
 * Formats a number as a media_type query pair, so 3 becomes "media_type=3", and both shared
 * instances give identical output. The argument must be a Number. A non-integer value is truncated
 * by intValue, so 2.7 yields "media_type=2".
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import l0.o.c.Lambda;

public final class MediaTypeFormatter extends Lambda implements Function1 {
    public static final MediaTypeFormatter MEDIA_TYPE_QUERY = new MediaTypeFormatter(0);
    public static final MediaTypeFormatter MEDIA_TYPE_QUERY_ALT = new MediaTypeFormatter(1);
    public final int mode;

    public MediaTypeFormatter(int i) {
        super(1);
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                return "media_type=" + ((Number) obj).intValue();
            }
            throw null;
        }
        return "media_type=" + ((Number) obj).intValue();
    }
}
