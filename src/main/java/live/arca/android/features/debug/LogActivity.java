package live.arca.android.features.debug;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ContextResourcesKt;
import app.article.LoggerKt;
import app.base.activity.BaseActivity;
import app.dao.LogClearCall;
import app.dao.LogDaoImpl;
import app.dao.LogListQuery;
import app.ui.id.ViewIds;

import java.util.List;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.R;
import live.arca.android.model.debug.Log;
import live.arca.android.view.navigation.GlobalNavigation;

/**
 * The debug log (Settings row 1, hidden): the stored log lines, newest first, and a button that
 * clears them. The list follows the logs table, so new and cleared lines show at once.
 */
public final class LogActivity extends BaseActivity {
    public final LogAdapter adapter = new LogAdapter();

    @Override
    public boolean shouldSubscribeEvents() {
        setContentLayout(R.layout.activity_log);
        GlobalNavigation nav = initNavigation();
        nav.showBackButton();
        nav.setTitle(ContextResourcesKt.getStringByName(this, "log.title"));
        ((RecyclerView) findViewCached(ViewIds.recyclerLog)).setAdapter(this.adapter);

        final LogDaoImpl dao = LoggerKt.logDao(this);
        // privateKey DESC orders lines that share the same createdAt, so their order does not vary
        // between loads.
        h0.t.k query = h0.t.k.d("SELECT * FROM logs ORDER BY createdAt DESC, privateKey DESC", 0);
        LogListQuery logs = new LogListQuery(dao, query);
        // The table list names "logs", the table the query reads. Each list loaded from it arrives
        // in LogsCallback.
        i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.m(h0.t.m.a(dao.database, false, new String[]{"logs"}, logs), new LogsCallback()), this);

        findViewCached(ViewIds.buttonLogDeleteAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is not touched here. The emptied table comes back through
                // LogsCallback like any other change.
                i0.f.a.e.c0.g.g1(j0.a.b.a(new LogClearCall(dao)));
            }
        });
        return true;
    }

    /** Puts each loaded list into the adapter. */
    public final class LogsCallback extends h implements l {
        public LogsCallback() {
            super(1);
        }

        @Override
        public Object a(Object p1) {
            // Replaces the whole list. Rows are never merged one by one.
            adapter.setLogs((List<Log>) p1);
            return k.a;
        }
    }
}
