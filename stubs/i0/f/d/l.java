// Stands for com.google.gson.JsonObject (Gson 2.8), a view over the real object: getAsJsonPrimitive is n,
// and the field a (its members map) answers c(key) = the member or null, as has(key) reads it.
package i0.f.d;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class l extends i {
    public final JsonObject object;
    public final Members a;

    public l(JsonObject object) {
        super(object);
        this.object = object;
        this.a = new Members(object);
    }

    public o n(String member) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(member);
        return primitive == null ? null : new o(primitive);
    }

    /** The object's members (Gson's LinkedTreeMap): c(key) is findByObject. */
    public static final class Members {
        private final JsonObject object;

        Members(JsonObject object) {
            this.object = object;
        }

        public Object c(Object key) {
            return key instanceof String ? object.get((String) key) : null;
        }
    }
}
