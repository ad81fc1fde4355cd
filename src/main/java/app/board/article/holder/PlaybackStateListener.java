/*
 * Turns a lifecycle payload into a call on the ad holder's player: state ordinal 1 passes true and
 * ordinal 0 passes false. Any other state, or a holder with no player, does nothing.
 */
package app.board.article.holder;

import i0.f.a.b.k1;

import live.arca.android.model.data.ActivityLifecyclePayload;

public final class PlaybackStateListener<T> implements j0.a.v.d {

    public final AdViewHolder holder;

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if anything other than an ActivityLifecyclePayload is
        // passed in.
        ActivityLifecyclePayload payload = (ActivityLifecyclePayload) o;
        // Only the first two lifecycle states switch the player off or on
        int stateChange = -1;
        switch (payload.getState().ordinal()) {
            case 0:
                stateChange = 0;
                break;
            case 1:
                stateChange = 1;
                break;
        }
        if (stateChange == -1) return;

        k1 player = holder.player;
        if (player == null) return;

        player.f(stateChange == 1);
    }

    public PlaybackStateListener(AdViewHolder holder) {
        this.holder = holder;
    }

}
