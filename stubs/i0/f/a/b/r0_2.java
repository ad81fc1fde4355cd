// Stands for com.google.android.exoplayer2.ExoPlayerImplInternal (ExoPlayer 2.14) as the inlined
// setMediaSources touches it: z is its handler; a MSG_SET_MEDIA_SOURCES (17) message keeps its update
// (r0_2.a, MediaSourceListUpdateMessage) for t1.d() to hand to the real player.
package i0.f.a.b;

import i0.f.a.b.g2.i0_2;

import java.util.List;

public final class r0_2 {
    static final int MSG_SET_MEDIA_SOURCES = 17;

    public final Handler z = new Handler();
    a pending;

    /** The internal player's handler: obtainMessage(what, obj) is c. */
    public final class Handler {
        public Message c(int what, Object obj) {
            return new Message(what, obj);
        }
    }

    /** A message to the internal player. */
    public final class Message {
        private final int what;
        private final Object obj;

        Message(int what, Object obj) {
            this.what = what;
            this.obj = obj;
        }

        public void sendToTarget() {
            // Other messages are dropped, where a real message reaches its handler.
            if (what == MSG_SET_MEDIA_SOURCES) {
                pending = (a) obj;
            }
        }
    }

    /** MediaSourceListUpdateMessage(holders, shuffleOrder, windowIndex, positionUs). */
    public static final class a {
        final List<?> holders;
        final int windowIndex;
        final long positionUs;

        public a(List<?> holders, i0_2 shuffleOrder, int windowIndex, long positionUs, Object unused) {
            this.holders = holders;
            this.windowIndex = windowIndex;
            this.positionUs = positionUs;
        }
    }
}
