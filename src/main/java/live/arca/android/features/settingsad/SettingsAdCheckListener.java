/*
 * Connects one category check box to SettingsAdActivity.saveAdMask. The activity creates five of
 * these listeners, one per box, each with an id from 0 to 4 and the activity itself as the target.
 * Any change to a box then recomputes and stores the full ad mask.
 */
package live.arca.android.features.settingsad;

import android.widget.CompoundButton;

public final class SettingsAdCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    // Which category check box this listener was created for.
    public final int listenerId;
    /**
     * Held as Object and cast on every event, so it must be a SettingsAdActivity; any other type
     * makes the cast throw ClassCastException.
     */
    public final Object target;

    public SettingsAdCheckListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All five ids run the same save because saveAdMask reads every box itself. An id outside
        // 0 to 4 does nothing.
        switch(this.listenerId) {
            case 0:
                SettingsAdActivity.saveAdMask((SettingsAdActivity)this.target);
                break;
            case 1:
                SettingsAdActivity.saveAdMask((SettingsAdActivity)this.target);
                break;
            case 2:
                SettingsAdActivity.saveAdMask((SettingsAdActivity)this.target);
                break;
            case 3:
                SettingsAdActivity.saveAdMask((SettingsAdActivity)this.target);
                break;
            case 4:
                SettingsAdActivity.saveAdMask((SettingsAdActivity)this.target);
        }

    }
}
