package i0.g.a.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.ArrayList;
import org.junit.Test;

public class LruMapTest {

  @Test
  public void putGetEvictsLeastRecentlyUsed() {
    LruMap<String, Integer> map = new LruMap<>(2);
    map.put("a", 1);
    map.put("b", 2);
    // Reading a marks it used, so b is the oldest when c arrives and is evicted.
    assertEquals(Integer.valueOf(1), map.get("a"));
    map.put("c", 3);
    // Keys are listed from least to most recently used.
    assertEquals(Arrays.asList("a", "c"), new ArrayList<>(map.keySet()));
  }

  @Test
  public void equalityNeedsSameMaxSize() {
    LruMap<String, Integer> two = new LruMap<>(2);
    LruMap<String, Integer> otherTwo = new LruMap<>(2);
    LruMap<String, Integer> three = new LruMap<>(3);
    two.put("a", 1);
    otherTwo.put("a", 1);
    three.put("a", 1);
    assertEquals(two, otherTwo);
    assertEquals(two.hashCode(), otherTwo.hashCode());
    // The same entries under a different bound are not equal.
    assertNotEquals(two, three);
    assertEquals("LruMap{maxSize=2, map={a=1}}", two.toString());
  }
}
