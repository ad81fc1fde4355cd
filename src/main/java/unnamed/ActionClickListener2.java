/*
 * Routes a click on an ad holder to its listener according to the mode fixed at construction. The
 * result is either an article selection for the holder's current ad or an ad-settings request. The
 * holder is stored as Object and cast to AdViewHolder on every click, so a holder of any other
 * type fails only when clicked.
 */
package unnamed;

import android.view.View;

import app.board.article.holder.AdViewHolder;
import live.arca.android.model.api.Ad;

/**
 * Click listener dispatching on mode. Modes 0 and 1 behave identically (ad click); mode 2 opens
 * the ad settings; others throw.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object holder;

    public ActionClickListener2(int i, Object obj) {
        this.mode = i;
        this.holder = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((AdViewHolder) this.holder).listener.onAdSettingsClicked();
                    return;
                }
                throw null;
            } else {
                AdViewHolder adViewHolder = (AdViewHolder) this.holder;
                Ad ad = adViewHolder.ad;
                // The ad is read when the click happens, so a holder not yet bound to an ad
                // ignores the click instead of passing null to the listener.
                if (ad != null) {
                    adViewHolder.listener.onArticleSelected(ad);
                }
            }
        } else {
            AdViewHolder adViewHolder2 = (AdViewHolder) this.holder;
            Ad ad2 = adViewHolder2.ad;
            if (ad2 != null) {
                adViewHolder2.listener.onArticleSelected(ad2);
            }
        }
    }
}
