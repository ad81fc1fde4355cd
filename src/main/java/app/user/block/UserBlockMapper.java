/*
 * Turns a PersonEntity into the set of block types stored against it by calling
 * UserBlockChecker.findBlockedTypes with the context kept from construction.
 */
package app.user.block;

import android.content.Context;

import j0.a.v.f;

import l0.o.c.g;

import live.arca.android.model.entity.PersonEntity;

public final class UserBlockMapper<T, R> implements f {

  public final Context context;

  public UserBlockMapper(Context context) {
    this.context = context;
  }

  @Override
  public Object apply(Object o) {
    PersonEntity entity = (PersonEntity) o;
    g.e(entity, "entity");
    return UserBlockChecker.findBlockedTypes(context, entity);
  }
}
