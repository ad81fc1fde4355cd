/*
 * Finds which of a person's nickname, public id and IP have a stored block and returns the
 * matching BlockType values. Each non-null field has its own branch, which first makes sure the
 * static UserBlockDatabase instance and its cached DAO exist and then calls findBlock with that
 * type and value.
 */
package app.user.block;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.UserBlockDao;
import app.dao.UserBlockDaoImpl;
import app.enums.BlockType;

import h0.t.i;

import java.util.HashSet;
import java.util.Set;

import l0.o.c.m;

import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserBlockDatabase_Impl;
import live.arca.android.model.entity.PersonEntity;

public final class UserBlockChecker {

  /**
   * Returns a new HashSet that is empty when no field is set or nothing matches; when all three
   * fields are null, the database setup is never reached.
   */
  public static final Set<BlockType> findBlockedTypes(Context context, PersonEntity personEntity) {
    String nickname = personEntity.getNickname();
    Long publicId = personEntity.getPublicId();
    // findBlock takes string values, so the id is written in decimal, for example 12345 becomes
    // "12345"; a null id skips the public id lookup.
    String publicIdStr = publicId != null ? String.valueOf(publicId.longValue()) : null;
    String ip = personEntity.getIp();
    HashSet set = new HashSet();
    if (nickname != null) {
      // Lazily build the database singleton.
      if (UserBlockDatabase.instance == null) {
        synchronized (m.a(UserBlockDatabase.class)) {
          i.a builder = MediaSessionCompat.v(context, UserBlockDatabase.class, "user_blocks.db");
          builder.c();
          UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
        }
      }
      UserBlockDatabase_Impl impl = (UserBlockDatabase_Impl) UserBlockDatabase.instance;
      // Lazily create the DAO.
      UserBlockDao dao;
      if (impl.userBlockDao != null) {
        dao = impl.userBlockDao;
      } else {
        // The null check is repeated under the impl lock so that threads that both pass the first
        // check still create just one UserBlockDaoImpl per database.
        synchronized (impl) {
          if (impl.userBlockDao == null) {
            impl.userBlockDao = new UserBlockDaoImpl(impl);
          }
          dao = impl.userBlockDao;
        }
      }
      // A non-null result means a block of this type matches; the set holds each type at most
      // once.
      if (dao.findBlock(BlockType.NICKNAME, nickname) != null) {
        set.add(BlockType.NICKNAME);
      }
    }
    // Same setup as the nickname branch, so this lookup also works when the nickname is null.
    if (publicIdStr != null) {
      if (UserBlockDatabase.instance == null) {
        synchronized (m.a(UserBlockDatabase.class)) {
          i.a builder = MediaSessionCompat.v(context, UserBlockDatabase.class, "user_blocks.db");
          builder.c();
          UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
        }
      }
      UserBlockDatabase_Impl impl = (UserBlockDatabase_Impl) UserBlockDatabase.instance;
      UserBlockDao dao;
      if (impl.userBlockDao != null) {
        dao = impl.userBlockDao;
      } else {
        synchronized (impl) {
          if (impl.userBlockDao == null) {
            impl.userBlockDao = new UserBlockDaoImpl(impl);
          }
          dao = impl.userBlockDao;
        }
      }
      if (dao.findBlock(BlockType.PUBLIC_ID, publicIdStr) != null) {
        set.add(BlockType.PUBLIC_ID);
      }
    }
    if (ip != null) {
      if (UserBlockDatabase.instance == null) {
        synchronized (m.a(UserBlockDatabase.class)) {
          i.a builder = MediaSessionCompat.v(context, UserBlockDatabase.class, "user_blocks.db");
          builder.c();
          UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
        }
      }
      UserBlockDatabase_Impl impl = (UserBlockDatabase_Impl) UserBlockDatabase.instance;
      UserBlockDao dao;
      if (impl.userBlockDao != null) {
        dao = impl.userBlockDao;
      } else {
        synchronized (impl) {
          if (impl.userBlockDao == null) {
            impl.userBlockDao = new UserBlockDaoImpl(impl);
          }
          dao = impl.userBlockDao;
        }
      }
      if (dao.findBlock(BlockType.IP, ip) != null) {
        set.add(BlockType.IP);
      }
    }
    return set;
  }
}
