// Stands for com.google.gson.JsonParser (Gson 2.8): parse(String) is b.
package i0.f.d;

import com.google.gson.JsonParser;

public final class n {
    public i b(String json) {
        return new i(JsonParser.parseString(json));
    }
}
