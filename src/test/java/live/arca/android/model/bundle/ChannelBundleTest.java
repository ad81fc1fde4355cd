package live.arca.android.model.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.google.gson.Gson;

import app.feed.items.FeedItem;
import app.net.api.ChannelWithAdMapper;

import live.arca.android.model.api.Ad;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.ChannelPermission;

import org.junit.Test;

public class ChannelBundleTest {
  private final Gson gson = new Gson();

  /**
   * One channel-info answer shared by all tests; the mapper test checks it is passed on as the
   * same object.
   */
  private final ChannelBundle channelBundle = gson.fromJson("{"
      + "\"channel\":{\"slug\":\"games\",\"name\":\"Games\",\"description\":\"d\",\"adTags\":5,"
      + "\"categoryData\":[{\"id\":\"news\",\"displayName\":\"News\",\"preventDelete\":true}]},"
      + "\"permission\":{\"deleteContents\":true,\"block\":true,\"audit\":false},"
      + "\"placeholder\":{\"article\":\"Write here\",\"comment\":\"Be nice\"},"
      + "\"subscribed\":true,\"wiki\":false,\"captcha\":true}", ChannelBundle.class);

  @Test
  public void readsChannelInfoAnswer() {
    assertEquals("games", channelBundle.getChannel().getSlug());
    assertEquals(5, channelBundle.getChannel().getAdTags());
    assertEquals(Boolean.TRUE, channelBundle.getChannel().getCategoryData().get(0).getPreventDelete());
    assertTrue(channelBundle.getPermission().can(ChannelPermission.Type.BLOCK));
    assertFalse(channelBundle.getPermission().can(ChannelPermission.Type.AUDIT));
    assertEquals("Be nice", channelBundle.getPlaceholder().getComment());
    assertEquals(Boolean.TRUE, channelBundle.getSubscribed());
  }

  @Test
  public void adWithoutContentIsDroppedByTheMapper() {
    // The two ad answers differ only in hasContent and imageUrl; only the one with content yields
    // an ad.
    AdBundle empty = gson.fromJson("{\"svQazR5NHC3xCQr3\":{\"url\":\"u\",\"hasContent\":false}}", AdBundle.class);
    AdBundle full = gson.fromJson("{\"svQazR5NHC3xCQr3\":{\"url\":\"u\",\"imageUrl\":\"i\",\"hasContent\":true}}", AdBundle.class);
    ChannelWithAdMapper<?, ?> mapper = new ChannelWithAdMapper<>(channelBundle);
    // Without content the mapper still returns a pair, with an empty ad slot.
    assertNull(((l0.e<?, ?>) mapper.apply(empty)).u);
    l0.e<?, ?> pair = (l0.e<?, ?>) mapper.apply(full);
    // The first element is the very bundle given to the mapper, not a copy.
    assertSame(channelBundle, pair.t);
    assertEquals("i", ((Ad) pair.u).getImageUrl());
  }

  @Test
  public void articlesPageListsTheAdFirst() {
    ArticlesBundle page = gson.fromJson(
        "{\"articles\":[{\"id\":1,\"title\":\"a\"},{\"id\":2,\"title\":\"b\"}],\"key\":\"1\"}", ArticlesBundle.class);
    Ad ad = gson.fromJson("{\"url\":\"u\",\"hasContent\":true}", Ad.class);
    // The ad must be set before building rows. Two articles give three rows: the ad at index 0,
    // then each article moved down one, so id 2 sits at index 2.
    page.setAd(ad);
    List<FeedItem> rows = page.getArticlesWithAd();
    assertEquals(3, rows.size());
    assertSame(ad, rows.get(0));
    assertEquals(2, ((Article) rows.get(2)).getId());
    // The paging key comes through as the string "1".
    assertEquals("1", page.getKey());
  }
}
