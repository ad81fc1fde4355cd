// Stands for com.google.gson.JsonElement (Gson 2.8), a view over the real element: getAsJsonObject is c.
package i0.f.d;

import com.google.gson.JsonElement;

public class i {
    public final JsonElement element;

    public i(JsonElement element) {
        this.element = element;
    }

    public l c() {
        return new l(element.getAsJsonObject());
    }
}
