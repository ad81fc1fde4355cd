package app.article.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.model.api.Comment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comment list rules the article screen rests on: pages, replies, deletions and blocked comments. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentsAdapterTest {
  private static Comment comment(long id, int depth) {
    // Built from JSON, so every field not given takes Gson's default; depth 0 is a top-level
    // comment.
    return new Gson().fromJson("{\"id\": " + id + ", \"depth\": " + depth + ", \"contentType\": \"text\"}", Comment.class);
  }

  private static List<Long> ids(PostCommentsAdapter adapter) {
    List<Long> ids = new ArrayList<>();
    for (Comment comment : adapter.comments) {
      ids.add(comment.getId());
    }
    return ids;
  }

  @Test
  public void pagesSkipCommentsAlreadyShownAndBlockedOnes() {
    PostCommentsAdapter adapter = new PostCommentsAdapter(null);
    adapter.setComments(List.of(comment(1, 0), comment(2, 1)));
    Comment blocked = comment(4, 0);
    blocked.setBlocked(true);
    // Comment 2 is already shown and comment 4 is blocked, so only comment 3 is added.
    adapter.appendComments(List.of(comment(2, 1), comment(3, 0), blocked));
    assertEquals(List.of(1L, 2L, 3L), ids(adapter));
    // Besides the three comments, the adapter has viewTypes.length other rows.
    assertEquals(PostCommentsAdapter.viewTypes.length + 3, adapter.getItemCount());
    // A page that added at least one comment hides the load-more row.
    assertFalse(adapter.isLoadMoreVisible());

    // A page of only blocked comments offers the next page.
    Comment blocked2 = comment(5, 0);
    blocked2.setBlocked(true);
    adapter.appendComments(List.of(blocked2));
    assertTrue(adapter.isLoadMoreVisible());
    // The last row must have view type 5 once load-more is visible.
    assertEquals(5, adapter.getItemViewType(adapter.getItemCount() - 1));
  }

  @Test
  public void aReplyGoesAfterItsParentsAnswersAndADeletedCommentLeaves() {
    PostCommentsAdapter adapter = new PostCommentsAdapter(null);
    adapter.setComments(List.of(comment(1, 0), comment(2, 1), comment(3, 2), comment(4, 0)));
    // A reply to comment 1 goes after its whole thread (2 at depth 1, 3 at depth 2) and before the
    // next top-level comment, 4.
    adapter.addComment(comment(5, 1), adapter.comments.get(0));
    assertEquals(List.of(1L, 2L, 3L, 5L, 4L), ids(adapter));
    adapter.addComment(comment(6, 0), null);
    // Adding the same id a second time leaves a single copy.
    adapter.addComment(comment(6, 0), null);
    assertEquals(List.of(1L, 2L, 3L, 5L, 4L, 6L), ids(adapter));

    // Removing comment 2 leaves its reply, comment 3, in place.
    adapter.removeComment(2L);
    assertEquals(List.of(1L, 3L, 5L, 4L, 6L), ids(adapter));

    // With the load-more row shown, a comment added at the end is inserted above it.
    adapter.setLoadMoreVisible(true);
    List<Integer> inserted = new ArrayList<>();
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        inserted.add(positionStart);
      }
    });
    adapter.addComment(comment(7, 0), null);
    // comments.get(5) is comment 7, so the reply goes after it and is still above the load-more
    // row.
    adapter.addComment(comment(8, 1), adapter.comments.get(5));
    int first = PostCommentsAdapter.viewTypes.length;
    // After comments 1, 3, 5, 4 and 6, comment 7 lands at index 5, so position first + 5; its
    // reply lands at first + 6.
    assertEquals(List.of(first + 5, first + 6), inserted);
    assertEquals(5, adapter.getItemViewType(adapter.getItemCount() - 1));
  }
}
