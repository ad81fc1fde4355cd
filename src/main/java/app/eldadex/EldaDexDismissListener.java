package app.eldadex;

import android.view.View;

import app.core.ChannelBus;
import app.enums.PushSetting;

import live.arca.android.view.eldadex.EldaDexView;

/**
 * Dismisses EldaDex bar on click
 *
 * @property view View of EldaDex
 */
public final class EldaDexDismissListener implements View.OnClickListener {

    /**
     * Dismissal only; unlike the click listener it never opens content.
     */
    public final EldaDexView view; // Push view

    /**
     * Creates dismiss listener
     *
     * @param view View of EldaDex
     */
    public EldaDexDismissListener(EldaDexView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Posts the same HIDE_IN_APP_PUSH event as the click listener, so both ways of closing
        // reach the same subscribers.
        view.hide();
        ChannelBus.post(PushSetting.HIDE_IN_APP_PUSH);
    }
}
