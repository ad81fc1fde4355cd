package async.flow;

import app.dao.SearchHistoryQuery;

import java.util.List;

import live.arca.android.model.database.SearchHistory;

/**
 * Observed Room queries: the query runs once on subscription and again after every write to its
 * table.
 */
public final class FlowBuilders {
    private FlowBuilders() {
    }

    public static j0.a.d<List<SearchHistory>> queryFlow(SearchHistoryQuery query) {
        // The table name must match the one the query reads, or writes there do not re-run it.
        return h0.t.m.a(query.database.database, false, new String[]{"search_histories"}, query);
    }
}
