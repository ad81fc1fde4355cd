package app.user.block;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.UserBlockDaoImpl;
import app.enums.BlockType;

import java.util.Collections;

import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.model.database.Bookmark;
import live.arca.android.model.database.UserBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserBlockCheckerTest {
  @Test
  public void aBlockIsFoundByItsTypeAndContentOnly() {
    Context context = RuntimeEnvironment.getApplication();
    h0.t.i.a builder = MediaSessionCompat.v(context, UserBlockDatabase.class, "user_blocks.db");
    builder.c();
    // findBlockedTypes gets only a context, so the test's database goes through the shared
    // instance and is cleared at the end.
    UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
    UserBlockDaoImpl dao = new UserBlockDaoImpl(UserBlockDatabase.instance);
    dao.insert(new UserBlock(BlockType.NICKNAME, "kim")).blockingAwait();
    // The ip is blocked as a nickname, so it does not block the ip.
    dao.insert(new UserBlock(BlockType.NICKNAME, "1.2.3.4")).blockingAwait();

    // Both bookmarks share the ip and differ only in nickname.
    Bookmark byKim = new Bookmark(1, null, null, null, null, "kim", null, "1.2.3.4", null, null, "games", 0L);
    Bookmark byLee = new Bookmark(2, null, null, null, null, "lee", null, "1.2.3.4", null, null, "games", 0L);

    assertEquals(Collections.singleton(BlockType.NICKNAME), UserBlockChecker.findBlockedTypes(context, byKim));
    // lee's ip matches a blocked nickname string, yet that is not a block on the ip.
    assertEquals(Collections.emptySet(), UserBlockChecker.findBlockedTypes(context, byLee));
    UserBlockDatabase.instance = null;
  }
}
