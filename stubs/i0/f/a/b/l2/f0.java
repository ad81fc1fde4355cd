// Stands for com.google.android.exoplayer2.util.Util (ExoPlayer 2.14): a_5 is SDK_INT, a areEqual,
// m constrainValue(float).
package i0.f.a.b.l2;

import com.google.android.exoplayer2.util.Util;

public final class f0 {
    public static final int a_5 = Util.SDK_INT;

    private f0() {
    }

    public static boolean a(Object one, Object two) {
        return Util.areEqual(one, two);
    }

    public static float m(float value, float min, float max) {
        return Util.constrainValue(value, min, max);
    }
}
