package i0.g.a.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class SoftValueMapTest {

  @Test
  public void putGetRemove() {
    DefaultSoftMap<String, String> map = new DefaultSoftMap<>();
    assertNull(map.put("a", "1"));
    assertEquals("1", map.put("a", "2"));
    assertEquals("2", map.get("a"));
    assertEquals("2", map.remove("a"));
    assertTrue(map.isEmpty());
  }

  @Test
  public void clearedValueIsDroppedOnRead() {
    DefaultSoftMap<String, String> map = new DefaultSoftMap<>();
    map.put("a", "1");
    // Clearing the reference stands in for the collector. A read then finds no value and drops the
    // key from the store.
    map.store.get("a").clear();
    assertNull(map.get("a"));
    assertFalse(map.store.containsKey("a"));
  }

  @Test
  public void collectedValueIsExpunged() {
    DefaultSoftMap<String, String> map = new DefaultSoftMap<>();
    map.put("a", "1");
    map.put("b", "2");
    // Enqueuing acts as the collector would. size() must drop queued entries before counting, so a
    // is gone.
    map.store.get("a").enqueue();
    assertEquals(1, map.size());
    assertEquals(Collections.singleton("b"), map.store.keySet());
  }

  @Test
  public void entriesAreUnwrapped() {
    DefaultSoftMap<String, String> map = new DefaultSoftMap<>();
    map.put("a", "1");
    ArrayList<Map.Entry<String, String>> entries = new ArrayList<>(map.entrySet());
    // entrySet yields plain key and value entries, not the soft references. Bulk changes through
    // it are unsupported.
    assertEquals(Collections.singletonList(new KeyValueEntry<>("a", "1")), entries);
    assertThrows(UnsupportedOperationException.class,
        () -> map.entrySet().retainAll(Collections.emptySet()));
  }

  @Test
  public void missingStoreIsRejected() {
    // A null backing map fails at construction with this exact message.
    NullPointerException e =
        assertThrows(NullPointerException.class, () -> new SoftValueMap<String, String>(null) {});
    assertEquals("SrcMap must not be null", e.getMessage());
  }

  @Test
  public void boundedMapEvictsLeastRecentlyUsed() {
    BoundedSoftMap<String, String> map = new BoundedSoftMap<>(2);
    map.put("a", "1");
    map.put("b", "2");
    // Reading a makes b the least recently used, so c evicts b.
    map.get("a");
    map.put("c", "3");
    assertEquals(2, map.size());
    assertNull(map.get("b"));
    assertEquals("1", map.get("a"));
  }

  @Test
  public void boundedMapEqualityNeedsSameCapacity() {
    BoundedSoftMap<String, String> two = new BoundedSoftMap<>(2);
    BoundedSoftMap<String, String> otherTwo = new BoundedSoftMap<>(2);
    BoundedSoftMap<String, String> three = new BoundedSoftMap<>(3);
    two.put("a", "1");
    otherTwo.put("a", "1");
    three.put("a", "1");
    assertEquals(two, otherTwo);
    assertEquals(two.hashCode(), otherTwo.hashCode());
    // The same entries with a different capacity are not equal.
    assertFalse(two.equals(three));
    assertThrows(IllegalArgumentException.class, () -> new BoundedSoftMap<>(2).hashCode());
  }
}
