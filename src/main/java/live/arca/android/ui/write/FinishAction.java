/*
 * Hides the loading indicator and then finishes the activity. The activity is taken from the
 * owner's field at invoke time.
 */
package live.arca.android.ui.write;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

public final class FinishAction extends h implements a<k> {
    public final FinishOwner owner;

    @Override
    public k invoke() {
        this.owner.activity.hideLoading();
        this.owner.activity.finish();
        return k.a;
    }

    public FinishAction(FinishOwner finishOwner) {
        super(0);
        this.owner = finishOwner;
    }
}
