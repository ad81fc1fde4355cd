/*
 * Captures the generic Map type for Gson in VideoMeta.deserialize.
 */
package live.arca.android.model.data;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class VideoMeta$Companion$deserialize$type$1 extends TypeToken<Map<String, ? extends String>> {}
