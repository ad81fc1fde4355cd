package lib.common.util.equivalence;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import org.junit.Test;

public class EquivalenceTest {

  @Test
  public void arraysCompareByContents() {
    assertTrue(Equivalence.areEquivalent(new int[] {1, 2}, new int[] {1, 2}));
    assertFalse(Equivalence.areEquivalent(new int[] {1, 2}, new int[] {2, 1}));
    // Equal values in different array types are not equivalent.
    assertFalse(Equivalence.areEquivalent(new int[] {1}, new long[] {1}));
    // Arrays nested in Object arrays are also compared by contents.
    assertTrue(Equivalence.areEquivalent(new Object[] {new char[] {'a'}}, new Object[] {new char[] {'a'}}));
  }

  @Test
  public void mapsCompareValuesByStrategy() {
    Map<String, Object> first = new HashMap<>();
    Map<String, Object> second = new HashMap<>();
    first.put("k", new byte[] {1});
    second.put("k", new byte[] {1});
    assertTrue(Equivalence.areEquivalent(first, second));

    // Null values under different keys still differ, because the keys must match as well as the
    // values.
    first.put("n", null);
    second.put("m", null);
    assertFalse(Equivalence.areEquivalent(first, second));
  }

  @Test
  public void collectionsCompareInOrder() {
    assertTrue(Equivalence.areEquivalent(
        new LinkedList<>(Arrays.asList(new double[] {1.5}, "x")),
        new LinkedList<>(Arrays.asList(new double[] {1.5}, "x"))));
    // Lists compare in order, so the same elements reordered do not match.
    assertFalse(Equivalence.areEquivalent(Arrays.asList(1, 2), Arrays.asList(2, 1)));
  }

  @Test
  public void numbersFollowTheirRules() {
    // BigDecimals compare by numeric value, so 2.0 and 2.00 match even though their scales differ.
    assertTrue(Equivalence.areEquivalent(new BigDecimal("2.0"), new BigDecimal("2.00")));
    // NaN matches itself and 0.0 differs from -0.0, as with Double.equals. A double and a float of
    // equal value differ by type.
    assertTrue(Equivalence.areEquivalent(Double.NaN, Double.NaN));
    assertFalse(Equivalence.areEquivalent(0.0, -0.0));
    assertFalse(Equivalence.areEquivalent(1.0, 1.0f));
  }

  @Test
  public void nullsAndPlainObjects() {
    assertTrue(Equivalence.areEquivalent(null, null));
    assertFalse(Equivalence.areEquivalent("a", null));
    assertFalse(Equivalence.areEquivalent(null, "a"));
    // Distinct String instances with equal text match.
    assertTrue(Equivalence.areEquivalent(new String("a"), "a"));
  }

  @Test
  public void shorterIteratorDoesNotMatch() {
    // Both iterators are walked together, and elements left on one side mean no match.
    assertFalse(Equivalence.areEquivalent(
        Arrays.asList(1, 2).iterator(), Collections.singletonList(1).iterator()));
    assertTrue(Equivalence.areEquivalent(
        Collections.enumeration(Arrays.asList(1, 2)), Collections.enumeration(Arrays.asList(1, 2))));
  }

  @Test
  public void filesAndPathsCompareNormalized() {
    File relative = new File("some/../dir");
    // Files are made absolute and normalized first, so some/../dir equals dir under the working
    // directory.
    assertTrue(Equivalence.areEquivalent(relative, new File("dir").getAbsoluteFile()));
    Path missing = Paths.get("no-such-dir", "x");
    // Paths compare normalized even when nothing exists on disk.
    assertTrue(Equivalence.areEquivalent(missing, Paths.get("no-such-dir/x")));
    assertFalse(Equivalence.areEquivalent(missing, Paths.get("no-such-dir/y")));
  }

  @Test
  public void sharedStrategiesAreDefaultsAndCheckTypes() {
    // The shared instances report themselves as defaults.
    assertTrue(IntArrayEquivalence.INSTANCE.isDefault());
    assertTrue(MapEquivalence.INSTANCE.isDefault());
    // A strategy given the wrong type throws ClassCastException instead of returning false.
    assertThrows(ClassCastException.class, () -> ByteArrayEquivalence.INSTANCE.equivalent("a", "b"));
  }
}
