package app.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;

import app.enums.IdentifierType;

import java.util.List;

import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.model.database.QuaviVio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuaviVioDao2Test {
  @Test
  public void aSecondMemoForTheSameUserReplacesTheFirst() throws Exception {
    // h0.t.i.a, MediaSessionCompat.v, c and b are used as they are named here. Their results feed
    // the dao through the QuaviVioDatabase cast below.
    h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), QuaviVioDatabase.class,
        "user_memos.db");
    builder.c();
    QuaviVioDao2 dao = new QuaviVioDao2((QuaviVioDatabase) builder.b());

    new QuaviVioInsertCallable(dao, new QuaviVio(IdentifierType.IP, "1.2.3.4", "first")).call();
    // This is the same type and identifier as the line above. The second memo must replace the
    // first, not add a row.
    new QuaviVioInsertCallable(dao, new QuaviVio(IdentifierType.IP, "1.2.3.4", "second")).call();
    // The same text under ID must stay apart from the IP memos, so it is not counted below.
    new QuaviVioInsertCallable(dao, new QuaviVio(IdentifierType.ID, "1.2.3.4", "other kind")).call();

    // blockingFirst waits for the stream's first list, which holds the rows left after the three
    // inserts.
    List<QuaviVio> memos = dao.observeMemos(IdentifierType.IP, "1.2.3.4").blockingFirst();
    assertEquals(1, memos.size());
    assertEquals("second", memos.get(0).getMemoText());
  }
}
