/*
 * Runs insertionAdapter.e on one SearchHistory inside the database's c/l/g bracket and returns
 * null.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.database.SearchHistory;

public class DeleteSearchHistoryTask implements Callable {
    public final SearchHistoryDaoImpl ldao;
    public final SearchHistory lhistory;

    public DeleteSearchHistoryTask(SearchHistoryDaoImpl pdao, SearchHistory history) {
        this.ldao = pdao;
        this.lhistory = history;
    }

    @Override
    public Object call() {
        this.ldao.database.c();
        try {
            // The adapter used here is the one whose SQL is INSERT OR REPLACE INTO
            // search_histories.
            this.ldao.insertionAdapter.e(this.lhistory);
            this.ldao.database.l();
            return null;
        } finally {
            this.ldao.database.g();
        }
    }
}
