/*
 * Compares two user block rows by blockContent alone, so rows with equal content count as the
 * same; the view holder pairs the shared instance with its emoticon block query.
 */
package app.comment.viewholder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.model.database.UserBlock;

public final class SameBlockContent extends Lambda implements Function2<UserBlock, UserBlock, Boolean> {
  public static final SameBlockContent SAME_BLOCK_CONTENT = new SameBlockContent();

  public SameBlockContent() {
     super(2);
  }

  @Override
  public Boolean invoke(UserBlock userBlock, UserBlock userBlock2) {
    return Intrinsics.areEqual(userBlock.getBlockContent(), userBlock2.getBlockContent());
  }
}
