package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;


import io.reactivex.subscribers.TestSubscriber;

import java.util.List;

import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.model.database.ChannelHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelHistoryDaoImplTest {
  private ChannelHistoryDaoImpl dao;

  @Before
  public void openDatabase() {
    h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), ChannelHistoryDatabase.class,
        "channel_histories.db");
    builder.c();
    dao = new ChannelHistoryDaoImpl((ChannelHistoryDatabase) builder.b());
  }

  private void read(String slug, long readAt) {
    dao.db.c();
    // The finally makes the closing call run even when the insert throws.
    try {
      dao.insertAdapter.e(new ChannelHistory(slug, slug.toUpperCase(), readAt));
      dao.db.l();
    } finally {
      dao.db.g();
    }
  }

  @Test
  public void recentChannelsComeNewestFirstOncePerSlugAndLimited() {
    read("games", 1000);
    read("music", 3000);
    read("news", 2000);
    // The second read of "games" is newer than all the others.
    read("games", 4000);

    // With a limit of 2 the result is games (4000) then music (3000); the older games read is
    // merged and news (2000) falls outside the limit.
    List<ChannelHistory> recent = dao.fetchRecentHistory(2).blockingFirst();

    assertEquals(2, recent.size());
    assertEquals("games", recent.get(0).getSlug());
    assertEquals(4000, recent.get(0).getReadAt());
    assertEquals("music", recent.get(1).getSlug());
  }

  @Test
  public void theRecentListIsReadAgainAfterAnInsert() {
    TestSubscriber<List<ChannelHistory>> subscriber = dao.observeHistory(10).test();
    // The first value is the still-empty table.
    subscriber.awaitCount(1);
    assertTrue(subscriber.values().get(0).isEmpty());

    read("games", 1000);

    // The insert alone causes a second value, with no new subscription.
    subscriber.awaitCount(2);
    assertEquals(1, subscriber.values().get(1).size());
    assertEquals("games", subscriber.values().get(1).get(0).getSlug());
    subscriber.dispose();
  }
}
