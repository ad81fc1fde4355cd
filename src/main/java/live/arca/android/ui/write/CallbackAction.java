/*
 * Runs a wrapped no-argument callback each time it is invoked, then returns k.a. The callback's
 * own return value is discarded.
 */
package live.arca.android.ui.write;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

import live.arca.android.features.writearticle.WriteArticleActivity;

public final class CallbackAction extends h implements a<k> {
    public final a callback;

    @Override
    public k invoke() {
        this.callback.invoke();
        return k.a;
    }

    public CallbackAction(WriteArticleActivity writeArticleActivity, a callback) {
        super(0);
        this.callback = callback;
    }
}
