/*
 * Wraps one of two follow-up steps for MultipleMediaSelectorActivity as a no-argument invoke,
 * chosen by index; target must be that activity, since each branch casts it.
 */
package live.arca.android.features.multiplemedia;

import app.enums.TransitionAnim;
import app.media.view.MediaPresenter;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

public final class ResetSelectionAction extends h implements a {

    public final int index;
    public final Object target;

    public ResetSelectionAction(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    // index 0 loads the media, index 1 closes the screen
    @Override
    public final Object invoke() {
        // Index 0 re-reads presenter before each call and calls loadAll, then loadBucket(null),
        // skipping either when presenter is null; any index other than 0 or 1 throws
        // NullPointerException through throw null.
        switch (this.index) {
            case 0:
                MediaPresenter presenter = ((MultipleMediaSelectorActivity) this.target).presenter;
                if (presenter != null) {
                    presenter.loadAll();
                }
                presenter = ((MultipleMediaSelectorActivity) this.target).presenter;
                if (presenter != null) {
                    presenter.loadBucket(null);
                }
                return k.a;


            case 1:
                ((MultipleMediaSelectorActivity) this.target).finishWithTransition(TransitionAnim.NONE);

                return k.a;
            default:
                throw null;
        }

    }
}
