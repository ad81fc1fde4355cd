// Stands for com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage (AndroidVideoCache 2.7.1, not
// on Maven Central). The stand-in proxy keeps no source info: it serves only complete files, whose length
// it knows from disk, and asks the origin for everything else.
package i0.c.a.t;

import android.content.Context;

public class a {
    /**
     * The context is ignored, unlike the library, which rejects a null one.
     */
    public a(Context context) {
    }
}
