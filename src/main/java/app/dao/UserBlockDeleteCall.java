/*
 * Removes the userBlocks row whose privateKey equals the given block's key, through the DAO's
 * deleteAdapter. The block's type and content are not compared.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.database.UserBlock;

public class UserBlockDeleteCall implements Callable<Void> {
    public final UserBlockDaoImpl dao;
    public final UserBlock block;

    public UserBlockDeleteCall(UserBlockDaoImpl dao, UserBlock block) {
        this.dao = dao;
        this.block = block;
    }

    public Void call() {
        dao.database.c();
        try {
            dao.deleteAdapter.e(block);
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
        }
    }
}
