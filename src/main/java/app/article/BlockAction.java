/*
 * Holds one pending change to the user block list and applies it when invoke runs. The change is
 * the kind, a Context, and the value being blocked or unblocked. invoke opens the static
 * UserBlockDatabase from the Context on first use and takes its UserBlockDao, which is created
 * once per database. It then deletes or inserts one UserBlock for the BlockType that the kind
 * selects. BlockMenuKt builds these objects as button actions and picks the kind from whether the
 * value is already blocked.
 */
package app.article;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.UserBlockDao;
import app.dao.UserBlockDaoImpl;
import app.enums.BlockType;

import h0.t.i;

import l0.k;
import l0.o.b.a;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserBlockDatabase_Impl;
import live.arca.android.model.database.UserBlock;

// Even kinds remove a block, odd kinds add one: 0/1 nickname, 2/3 public id, 4/5 ip.
public final class BlockAction extends h implements a {
    /**
     * Selects the branch in invoke; only 0 through 5 are handled, and any other value reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Typed as Object and cast to Context inside invoke, so a non-Context argument fails with
     * ClassCastException only when the action runs, not when it is built.
     */
    public final Object context;
    /**
     * Must be a String for kinds 0, 1, 4 and 5 and a Long for kinds 2 and 3; a mismatch throws
     * ClassCastException at the cast in invoke.
     */
    public final Object value;

    /**
     * Every case runs the same three steps: get the database, get the DAO, then make one delete or
     * insert call for a fixed BlockType. The three locals below name those types once for all
     * cases.
     */
    @Override
    public final Object invoke() {
        BlockType nickname = BlockType.NICKNAME;
        BlockType publicId = BlockType.PUBLIC_ID;
        BlockType ip = BlockType.IP;
        switch(kind) {
            case 0: {
                Context ctx = (Context)context;
                g.e(ctx, "context");
                // UserBlockDatabase.instance is a static field shared by every action; it is read
                // here and only built while it is still null.
                UserBlockDatabase database = UserBlockDatabase.instance;
                if(database == null) {
                    Class databaseClass = UserBlockDatabase.class;
                    // The build runs inside a synchronized block, and the static field is set
                    // before the block ends so later calls reuse the same database for
                    // "user_blocks.db".
                    synchronized(m.a(databaseClass)) {
                        i.a builder = MediaSessionCompat.v(ctx, databaseClass, "user_blocks.db");
                        builder.c();
                        UserBlockDatabase.instance = (UserBlockDatabase)builder.b();
                    }
                }

                // Reads the static field again instead of the local, because the local is still
                // null on the path that just built the database.
                database = UserBlockDatabase.instance;
                g.c(database);
                // The cast assumes the built object is the UserBlockDatabase_Impl, whose
                // userBlockDao field caches the DAO.
                UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl)database;
                UserBlockDao userBlockDao;
                // The DAO is returned without locking once it exists; otherwise the null check is
                // repeated inside the lock, so concurrent callers on the same database create only
                // one UserBlockDaoImpl.
                if(databaseImpl.userBlockDao != null) {
                    userBlockDao = databaseImpl.userBlockDao;
                }
                else {
                    synchronized(databaseImpl) {
                        if(databaseImpl.userBlockDao == null) {
                            databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
                        }
                        userBlockDao = databaseImpl.userBlockDao;
                    }
                }
                // Asks the DAO to delete the block for BlockType.NICKNAME with the String value,
                // and hands the DAO call's result to g1 before returning.
                i0.f.a.e.c0.g.g1(userBlockDao.delete(nickname, ((String)value)));
                return k.a;
            }
            // Adds a nickname block by pairing BlockType.NICKNAME with the String value, the same
            // pair that case 0 deletes by.
            case 1: {
                Context ctx = (Context)context;
                g.e(ctx, "context");
                UserBlockDatabase database = UserBlockDatabase.instance;
                if(database == null) {
                    Class databaseClass = UserBlockDatabase.class;
                    synchronized(m.a(databaseClass)) {
                        i.a builder = MediaSessionCompat.v(ctx, databaseClass, "user_blocks.db");
                        builder.c();
                        UserBlockDatabase.instance = (UserBlockDatabase)builder.b();
                    }
                }

                database = UserBlockDatabase.instance;
                g.c(database);
                UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl)database;
                UserBlockDao userBlockDao;
                if(databaseImpl.userBlockDao != null) {
                    userBlockDao = databaseImpl.userBlockDao;
                }
                else {
                    synchronized(databaseImpl) {
                        if(databaseImpl.userBlockDao == null) {
                            databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
                        }
                        userBlockDao = databaseImpl.userBlockDao;
                    }
                }
                i0.f.a.e.c0.g.g1(userBlockDao.insert(new UserBlock(nickname, ((String)value))));
                return k.a;
            }
            // Public ids arrive as a Long but are stored in the block table as text.
            case 2: {
                Context ctx = (Context)context;
                g.e(ctx, "context");
                UserBlockDatabase database = UserBlockDatabase.instance;
                if(database == null) {
                    Class databaseClass = UserBlockDatabase.class;
                    synchronized(m.a(databaseClass)) {
                        i.a builder = MediaSessionCompat.v(ctx, databaseClass, "user_blocks.db");
                        builder.c();
                        UserBlockDatabase.instance = (UserBlockDatabase)builder.b();
                    }
                }

                database = UserBlockDatabase.instance;
                g.c(database);
                UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl)database;
                UserBlockDao userBlockDao;
                if(databaseImpl.userBlockDao != null) {
                    userBlockDao = databaseImpl.userBlockDao;
                }
                else {
                    synchronized(databaseImpl) {
                        if(databaseImpl.userBlockDao == null) {
                            databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
                        }
                        userBlockDao = databaseImpl.userBlockDao;
                    }
                }
                // Unboxing and then String.valueOf give the decimal form, so 12345L becomes
                // "12345" and matches the row that case 3 wrote for the same id. A null value
                // throws NullPointerException at the unboxing.
                i0.f.a.e.c0.g.g1(userBlockDao.delete(publicId, String.valueOf(((long)(((Long)value))))));
                return k.a;
            }
            case 3: {
                Context ctx = (Context)context;
                g.e(ctx, "context");
                UserBlockDatabase database = UserBlockDatabase.instance;
                if(database == null) {
                    Class databaseClass = UserBlockDatabase.class;
                    synchronized(m.a(databaseClass)) {
                        i.a builder = MediaSessionCompat.v(ctx, databaseClass, "user_blocks.db");
                        builder.c();
                        UserBlockDatabase.instance = (UserBlockDatabase)builder.b();
                    }
                }

                database = UserBlockDatabase.instance;
                g.c(database);
                UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl)database;
                UserBlockDao userBlockDao;
                if(databaseImpl.userBlockDao != null) {
                    userBlockDao = databaseImpl.userBlockDao;
                }
                else {
                    synchronized(databaseImpl) {
                        if(databaseImpl.userBlockDao == null) {
                            databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
                        }
                        userBlockDao = databaseImpl.userBlockDao;
                    }
                }
                // Uses the same decimal conversion as case 2, so a later unblock of this id finds
                // the row.
                i0.f.a.e.c0.g.g1(userBlockDao.insert(new UserBlock(publicId, String.valueOf(((long)(((Long)value)))))));
                return k.a;
            }
            // IP values are used exactly as given, with no normalisation, so an unblock must pass
            // the same text that was inserted.
            case 4: {
                Context ctx = (Context)context;
                g.e(ctx, "context");
                UserBlockDatabase database = UserBlockDatabase.instance;
                if(database == null) {
                    Class databaseClass = UserBlockDatabase.class;
                    synchronized(m.a(databaseClass)) {
                        i.a builder = MediaSessionCompat.v(ctx, databaseClass, "user_blocks.db");
                        builder.c();
                        UserBlockDatabase.instance = (UserBlockDatabase)builder.b();
                    }
                }

                database = UserBlockDatabase.instance;
                g.c(database);
                UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl)database;
                UserBlockDao userBlockDao;
                if(databaseImpl.userBlockDao != null) {
                    userBlockDao = databaseImpl.userBlockDao;
                }
                else {
                    synchronized(databaseImpl) {
                        if(databaseImpl.userBlockDao == null) {
                            databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
                        }
                        userBlockDao = databaseImpl.userBlockDao;
                    }
                }
                i0.f.a.e.c0.g.g1(userBlockDao.delete(ip, ((String)value)));
                return k.a;
            }
            case 5: {
                Context ctx = (Context)context;
                g.e(ctx, "context");
                UserBlockDatabase database = UserBlockDatabase.instance;
                if(database == null) {
                    Class databaseClass = UserBlockDatabase.class;
                    synchronized(m.a(databaseClass)) {
                        i.a builder = MediaSessionCompat.v(ctx, databaseClass, "user_blocks.db");
                        builder.c();
                        UserBlockDatabase.instance = (UserBlockDatabase)builder.b();
                    }
                }

                database = UserBlockDatabase.instance;
                g.c(database);
                UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl)database;
                UserBlockDao userBlockDao;
                if(databaseImpl.userBlockDao != null) {
                    userBlockDao = databaseImpl.userBlockDao;
                }
                else {
                    synchronized(databaseImpl) {
                        if(databaseImpl.userBlockDao == null) {
                            databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
                        }
                        userBlockDao = databaseImpl.userBlockDao;
                    }
                }
                i0.f.a.e.c0.g.g1(userBlockDao.insert(new UserBlock(ip, ((String)value))));
                return k.a;
            }
            // Kinds outside 0..5 end here; throw null raises a NullPointerException.
            default: {
                throw null;
            }
        }
    }

    /**
     * Stores the three values without checks; all casting and database work waits until invoke.
     */
    public BlockAction(int kind, Object context, Object value) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.value = value;
    }
}
