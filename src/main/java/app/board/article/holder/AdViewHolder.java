/*
 * Holds the Ad shown in a list row that has an image view and a video view. Taps on either view
 * report that ad to the FeedEventListener, and report nothing once the ad is cleared. onRecycled,
 * also reached through recycle, drops the ad and the subscription, resets both views and tears
 * down the player field. PlaybackStateListener reads that same field when lifecycle payloads
 * arrive.
 */
package app.board.article.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import i0.b.a.i;
import i0.f.a.b.k1;
import i0.f.a.e.c0.g;

import app.core.GlideUtilsKt;
import app.feed.events.FeedEventListener;
import app.ui.id.ViewIds;

import j0.a.t.c_2;

import live.arca.android.model.api.Ad;

import unnamed.ActionClickListener2;

public final class AdViewHolder extends app.ui.disposable.adapter.DisposableViewHolder {

    /**
     * Both tap handlers read this when the tap happens, so rebinding changes what a tap reports
     * without installing new listeners; while it is null, taps report nothing.
     */
    public Ad ad;
    public c_2 subscription;
    /**
     * PlaybackStateListener reads this on each lifecycle payload, and onRecycled sets it back to
     * null.
     */
    public k1 player;
    public final FeedEventListener listener;

    public AdViewHolder(View itemView, FeedEventListener listener, l0.o.c.f marker) {
        super(itemView);
        this.listener = listener;

        AppCompatImageView imageView = itemView.findViewById(ViewIds.imagePostsAd);
        imageView.setOnClickListener(e -> {
            Ad ad = this.ad;
            if (ad != null) {
                listener.onArticleSelected(ad);
            }
        });

        PlayerView playerView = itemView.findViewById(ViewIds.videoPostsAd);
        playerView.setControllerAutoShow(false);
        playerView.setUseController(false);
        View surfaceView = playerView.getVideoSurfaceView();
        if (surfaceView != null) {
            surfaceView.setOnClickListener(e ->{
                Ad ad = this.ad;
                if (ad != null) {
                    listener.onArticleSelected(ad);
                }
            });
        }

        AppCompatImageView buttonSettings = itemView.findViewById(ViewIds.buttonArticlesAdSettings);
        buttonSettings.setOnClickListener(new ActionClickListener2(2, this));
    }

    /** onRecycled under the name the adapter calls before rebinding. */
    public final void recycle() {
        onRecycled();
    }

    @Override
    public void onRecycled() {
        // Clearing the ad first means a tap that arrives after recycling reports nothing.
        this.ad = null;
        g.R(this.subscription);
        this.subscription = null;

        i requestManager;
        AppCompatImageView imageView = itemView.findViewById(ViewIds.imagePostsAd);
        g.n1(imageView, Boolean.FALSE, 0, 2);
        PlayerView playerView = itemView.findViewById(ViewIds.videoPostsAd);
        g.n1(playerView, Boolean.FALSE, 0, 2);
        if ((requestManager = GlideUtilsKt.getRequestManagerFromView(itemView)) != null) {
            requestManager.l(itemView.findViewById(ViewIds.imagePostsAd));
        }
        // Any exception here is swallowed and skips the steps after it: if the first call throws,
        // this.player stays set and the PlayerView keeps its player.
        try {
            k1 player = this.player;
            if (player != null) {
                player.stop();
            }
            k1 player2 = this.player;
            if (player2 != null) {
                player2.a();
            }
            // With the field null, PlaybackStateListener finds no player and returns early.
            this.player = null;
            PlayerView playerView2 = itemView.findViewById(ViewIds.videoPostsAd);
            playerView2.setPlayer(null);
        } catch (Exception ignore) {
        }
    }

}
