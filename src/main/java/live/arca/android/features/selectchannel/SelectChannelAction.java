/*
 * Wraps four no-argument actions on a SelectChannelActivity in one Function0 returning Unit, and
 * picks the action by id each time it is invoked.
 */
package live.arca.android.features.selectchannel;

import app.channel.view.ChannelPresenterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

// Shared callback of SelectChannelActivity; id selects which action runs.
public final class SelectChannelAction extends Lambda implements Function0<Unit> {
    public final int id;
    public final Object receiver;

    public SelectChannelAction(int i, Object obj) {
        // Arity 0 matches Function0. The receiver must be a SelectChannelActivity, or the casts in
        // invoke throw ClassCastException.
        super(0);
        this.id = i;
        this.receiver = obj;
    }

    @Override
    public final Unit invoke() {
        ChannelPresenterView channelPresenterView;
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        if (i == 0) {
            SelectChannelActivity.openSettingsPatch((SelectChannelActivity) this.receiver);
            return unit;
        } else if (i == 1) {
            ChannelPresenterView channelPresenterView2 = ((SelectChannelActivity) this.receiver).presenter;
            if (channelPresenterView2 != null) {
                channelPresenterView2.onSaveChanges();
            }
            return unit;
        } else if (i == 2) {
            ChannelPresenterView channelPresenterView3 = ((SelectChannelActivity) this.receiver).presenter;
            if (channelPresenterView3 != null) {
                channelPresenterView3.showEmptyState();
            }
            return unit;
        } else if (i == 3) {
            if ((channelPresenterView = ((SelectChannelActivity) this.receiver).presenter) != null) {
                channelPresenterView.onRetry();
            }
            return unit;
        }
        // Any id outside 0 to 3 reaches throw null, which raises NullPointerException.
        throw null;
    }
}
