// Stands for androidx.room.util.StringUtil (Room 2.2): a = appendPlaceholders.
package h0.t.r;

public final class c_2 {
    private c_2() {
    }

    /** appendPlaceholders: "?,?,?" for count 3. */
    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
}
