/*
 * Context helpers for resources: colour lookup by id, and string lookup by resource name with the
 * name as the fallback.
 */
package app.article;

import android.content.Context;

import l0.o.c.g;

public final class ContextResourcesKt {
    public static final int getColorCompat(Context context, int colorRes) {
        g.e(context, "context");
        return h0.h.f.a.c(context, colorRes);
    }

    /** getColorCompat under the name the article rows call. */
    public static final int colorCompat(Context context, int colorRes) {
        return getColorCompat(context, colorRes);
    }

    // Looks up a string resource by its name; falls back to the name itself.
    public static final String getStringByName(Context context, String name) {
        g.e(context, "context");
        // String.valueOf makes a null name come back as the text "null".
        String fallback = String.valueOf(name);
        try {
            if(name == null) {
                return fallback;
            }

            int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
            // getIdentifier returns 0 when no string resource has this name, which takes the
            // fallback path. Any exception during lookup is logged and also returns the fallback.
            if(resId != 0) {
                String string = context.getResources().getString(resId);
                g.d(string, "context.resources.getString(resId)");
                return string;
            }

            return fallback;
        }
        catch(Exception e) {
            LoggerKt.log("Resource not exists (String): " + name);
            return fallback;
        }
    }
}
