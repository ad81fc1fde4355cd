package live.arca.android.features.settingsblock;

import static live.arca.android.Screens.open;
import static live.arca.android.Screens.openSettings;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.UserBlockDaoImpl;
import app.enums.BlockType;
import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.model.database.UserBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ForumServer;

/** The users hidden on this device, grouped by how they are known, opened from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBlockActivityTest {
  @Test
  public void hiddenUsersAreGroupedAndOneIsShownAgain() throws IOException {
    ForumServer server = Screens.startServer(null, null);
    // The server is closed in finally, so a failed wait does not leave it running.
    try {
      // The database is built and set as UserBlockDatabase.instance before the settings open, so
      // the screen lists the rows inserted here.
      h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), UserBlockDatabase.class, "user_blocks.db");
      builder.c();
      UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
      UserBlockDaoImpl dao = new UserBlockDaoImpl(UserBlockDatabase.instance);
      dao.insertAdapter.e(new UserBlock(BlockType.NICKNAME, "Bob"));
      dao.insertAdapter.e(new UserBlock(BlockType.IP, "10.0.0.7"));
      // The emoticon block is stored but not listed: only the nickname and IP entries are expected
      // below.
      dao.insertAdapter.e(new UserBlock(BlockType.EMOTICON, "101"));

      SettingsActivity settings = openSettings();
      SettingsBlockActivity blocks = open(settings, settings.findViewById(ViewIds.buttonSideMenuUserBlock), SettingsBlockActivity.class);
      waitUntil(() -> rows(blocks, ViewIds.recyclerSettingsBlock, ViewIds.textBlockContent).size() == 2);
      List<String> shown = rows(blocks, ViewIds.recyclerSettingsBlock, ViewIds.textBlockContent);
      assertTrue(shown.containsAll(List.of("Bob", "10.0.0.7")));

      RecyclerView list = blocks.findViewById(ViewIds.recyclerSettingsBlock);
      // Group headers carry no delete button, so the first child that has one is the first listed
      // entry, and shown.get(1) is the one left.
      for (int i = 0; i < list.getChildCount(); i++) {
        if (list.getChildAt(i).findViewById(ViewIds.buttonBlockDelete) != null) {
          list.getChildAt(i).findViewById(ViewIds.buttonBlockDelete).performClick();
          break;
        }
      }
      waitUntil(() -> rows(blocks, ViewIds.recyclerSettingsBlock, ViewIds.textBlockContent).size() == 1);
      assertEquals(shown.get(1), rows(blocks, ViewIds.recyclerSettingsBlock, ViewIds.textBlockContent).get(0));
      // Three rows were stored and one deleted, so 2 remain, the unlisted emoticon block among
      // them.
      assertEquals(2, dao.database.query(h0.t.k.d("SELECT * FROM userBlocks", 0), null).getCount());
    } finally {
      server.close();
    }
  }
}
