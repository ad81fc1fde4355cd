package live.arca.android.features.settingsusermemo;

import static live.arca.android.Screens.open;
import static live.arca.android.Screens.openSettings;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.QuaviVioDao2;
import app.dao.QuaviVioInsertCallable;
import app.enums.IdentifierType;
import app.ui.id.ViewIds;

import java.util.List;

import live.arca.android.Screens;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.model.database.QuaviVio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ForumServer;

/** The memos written about users, grouped by how the user is known, opened from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsQuaviVioActivityTest {
  @Test
  public void memosAreGroupedAndOneIsDeleted() throws Exception {
    ForumServer server = Screens.startServer(null, null);
    try {
      // The database is set as QuaviVioDatabase.instance before the settings open, so the screen
      // lists the memos inserted here.
      h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), QuaviVioDatabase.class, "user_memos.db");
      builder.c();
      QuaviVioDatabase.instance = (QuaviVioDatabase) builder.b();
      QuaviVioDao2 dao = new QuaviVioDao2(QuaviVioDatabase.instance);
      new QuaviVioInsertCallable(dao, new QuaviVio(IdentifierType.ID, "Bob", "posts good maps")).call();
      // One ID memo and one IP memo, so two groups appear.
      new QuaviVioInsertCallable(dao, new QuaviVio(IdentifierType.IP, "10.0.0.7", "spams")).call();

      SettingsActivity settings = openSettings();
      SettingsQuaviVioActivity memos = open(settings, settings.findViewById(ViewIds.buttonSideMenuQuaviVio), SettingsQuaviVioActivity.class);
      waitUntil(() -> rows(memos, ViewIds.recyclerSettingsQuaviVio, ViewIds.textQuaviVioContent).size() == 2);
      // ID memos are grouped under the label "nickname" and IP memos under "IP", in that order.
      assertEquals(List.of("nickname", "IP"), rows(memos, ViewIds.recyclerSettingsQuaviVio, ViewIds.textQuaviVioHeader));
      assertEquals(List.of("Bob", "10.0.0.7"), rows(memos, ViewIds.recyclerSettingsQuaviVio, ViewIds.textQuaviVioKey));

      RecyclerView list = memos.findViewById(ViewIds.recyclerSettingsQuaviVio);
      // Child 0 is the nickname group's header, so child 1 is Bob's row. Afterwards only the IP
      // key is left.
      list.getChildAt(1).findViewById(ViewIds.buttonQuaviVioDelete).performClick();
      waitUntil(() -> rows(memos, ViewIds.recyclerSettingsQuaviVio, ViewIds.textQuaviVioKey).equals(List.of("10.0.0.7")));
      // Two memos were stored and one deleted, so 1 row is left in userMemos.
      assertEquals(1, dao.database.query(h0.t.k.d("SELECT * FROM userMemos", 0), null).getCount());
    } finally {
      server.close();
    }
  }
}
