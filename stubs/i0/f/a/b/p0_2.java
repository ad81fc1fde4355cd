// Stands for com.google.android.exoplayer2.ExoPlayerImpl (ExoPlayer 2.14) as PostsAdapter's inlined
// setMediaSources touches it: a recording stand-in for the playlist state (j, k, v, w, r_2) whose internal
// player (g) keeps the media source update that t1.d() (prepare) hands to the real player.
package i0.f.a.b;

import android.util.Pair;

import com.google.android.exoplayer2.source.ShuffleOrder;

import i0.f.a.b.g2.i0_2;

import java.util.ArrayList;
import java.util.List;

public final class p0_2 {
    private final t1 player;
    public int r_2;
    public final List<a> j = new ArrayList<>();
    public boolean k = true;
    public i0_2 v = new i0_2(new ShuffleOrder.DefaultShuffleOrder(0));
    public g1 w = new g1(1);
    public final r0_2 g = new r0_2();

    p0_2(t1 player) {
        this.player = player;
    }

    /** getCurrentWindowIndexInternal(). */
    public int N() {
        return player.getCurrentWindowIndex();
    }

    /** getCurrentPosition(). */
    public long L() {
        return player.getCurrentPosition();
    }

    /** removeMediaSourceHolders(from, to). */
    public void n0(int fromIndex, int toIndexExclusive) {
        j.subList(fromIndex, toIndexExclusive).clear();
        v = v.e(fromIndex, toIndexExclusive);
    }

    /** getPeriodPositionOrMaskWindowPosition(timeline, windowIndex, windowPositionMs). */
    public Pair<Object, Long> O(m1 timeline, int windowIndex, long windowPositionMs) {
        // Gives the window index and milliseconds, where the library gives the period uid and
        // microseconds.
        return Pair.create(windowIndex, windowPositionMs);
    }

    /** maskTimelineAndPosition(playbackInfo, timeline, periodPosition): the state is kept. */
    public g1 l0(g1 playbackInfo, m1 timeline, Pair<Object, Long> periodPosition) {
        return new g1(playbackInfo.d);
    }

    /** updatePlaybackInfo(playbackInfo, ...). */
    public void q0(g1 playbackInfo, boolean positionDiscontinuity, int positionDiscontinuityReason,
                   int timelineChangeReason, int mediaItemTransitionReason, boolean seekProcessed) {
        this.w = playbackInfo;
    }

    /** MediaSourceHolderSnapshot(uid, timeline). */
    public static final class a {
        public final Object uid;
        public final i0.f.a.b.g2.u.a timeline;

        public a(Object uid, i0.f.a.b.g2.u.a timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
