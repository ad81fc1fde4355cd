package i0.g.a.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.AbstractMap;
import org.junit.Test;

public class KeyValueEntryTest {

  @Test
  public void arrayKeysCompareByContents() {
    // Two distinct arrays with equal bytes must give equal entries and equal hashes, unlike plain
    // array equality.
    KeyValueEntry<byte[], String> first = new KeyValueEntry<>(new byte[] {1, 2}, "v");
    KeyValueEntry<byte[], String> second = new KeyValueEntry<>(new byte[] {1, 2}, "v");
    assertEquals(first, second);
    assertEquals(first.hashCode(), second.hashCode());
    assertNotEquals(first, new KeyValueEntry<>(new byte[] {1, 3}, "v"));
  }

  @Test
  public void otherEntryTypesAreNotEqual() {
    // Equality holds only between KeyValueEntry objects, even with the same key and value.
    assertNotEquals(new KeyValueEntry<>("k", "v"), new AbstractMap.SimpleEntry<>("k", "v"));
  }
}
