// Stands for com.google.gson.JsonPrimitive (Gson 2.8), a view over the real primitive: getAsString is p,
// getAsBoolean is n.
package i0.f.d;

import com.google.gson.JsonPrimitive;

public final class o extends i {
    public final JsonPrimitive primitive;

    public o(JsonPrimitive primitive) {
        super(primitive);
        this.primitive = primitive;
    }

    public String p() {
        return primitive.getAsString();
    }

    public boolean n() {
        return primitive.getAsBoolean();
    }
}
