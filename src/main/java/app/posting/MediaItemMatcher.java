/*
 * Predicate used to remove queued files: it returns true when a FileMessage has the same message
 * id as the MediaMessage given to the constructor, using null-aware equality.
 */
package app.posting;

import app.chat.model.FileMessage;
import app.chat.model.MediaMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;

public final class MediaItemMatcher extends Lambda implements Function1<FileMessage, Boolean> {
   public final MediaMessage mediaItem;

   @Override
   public Boolean invoke(FileMessage image) {
      return Intrinsics.areEqual(image.getMessageId(), this.mediaItem.getMessageId());
   }

   public MediaItemMatcher(MediaMessage mediaItem) {
      super(1);
      this.mediaItem = mediaItem;
   }
}
