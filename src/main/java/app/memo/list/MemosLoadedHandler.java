/*
 * Receives a loaded memo list and hands it to the presenter's adapter. It then passes true to
 * setLoading exactly when the adapter has no rows, and hides the loading indicator.
 */
package app.memo.list;

import java.util.List;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.database.QuaviVio;

public final class MemosLoadedHandler extends h implements l {
    public final QuaviVioPresenter presenter;

    public MemosLoadedHandler(QuaviVioPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object a(Object p1) {
        List userMemos = (List)p1;
        g.e(userMemos, "userMemos");
        this.presenter.adapter.setMemos(userMemos);
        this.presenter.view.setLoading(this.presenter.adapter.b() == 0);
        this.presenter.view.hideLoading();
        return k.a;
    }
}
