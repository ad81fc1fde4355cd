/*
 * Hides the loading indicator and then finishes the activity. It reaches the activity through the
 * owner object's activity field.
 */
package live.arca.android.ui.write;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

public final class CloseAction extends h implements a<k> {
    public final CloseOwner owner;

    @Override
    public k invoke() {
        this.owner.activity.hideLoading();
        this.owner.activity.finish();
        return k.a;
    }

    public CloseAction(CloseOwner closeOwner) {
        super(0);
        this.owner = closeOwner;
    }
}
