// Stands for com.google.android.exoplayer2.MediaSourceList (ExoPlayer 2.14): c_2 is its MediaSourceHolder
// (uid b, masking media source a).
package i0.f.a.b;

import i0.f.a.b.g2.u;
import i0.f.a.b.g2.z;

public final class e1 {
    private e1() {
    }

    public static final class c_2 {
        public final u a;
        public final Object b = new Object();

        public c_2(z mediaSource, boolean useLazyPreparation) {
            this.a = new u(mediaSource, useLazyPreparation);
        }
    }
}
