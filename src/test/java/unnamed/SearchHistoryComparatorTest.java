package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import live.arca.android.model.database.SearchHistory;
import org.junit.Test;

public class SearchHistoryComparatorTest {
  /**
   * The number is larger for the newer entry (5 against 3), and "alpha" sorts before "beta". The
   * list starts as old, recent, so a sort that changes nothing fails.
   */
  private final SearchHistory old = new SearchHistory("beta", 3);
  private final SearchHistory recent = new SearchHistory("alpha", 5);

  @Test
  public void firstOrdersNewestFirst() {
    List<SearchHistory> list = new ArrayList<>(Arrays.asList(old, recent));
    list.sort(SearchHistoryComparator.FIRST::invoke);
    assertEquals(Arrays.asList(recent, old), list);
  }

  @Test
  public void secondOrdersByText() {
    List<SearchHistory> list = new ArrayList<>(Arrays.asList(old, recent));
    list.sort(SearchHistoryComparator.SECOND::invoke);
    assertEquals(Arrays.asList(recent, old), list);
  }
}
