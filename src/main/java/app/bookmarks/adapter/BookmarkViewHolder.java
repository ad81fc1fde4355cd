/*
 * Row holder for one bookmark. It wires both clickable views to BookmarkClickListener instances
 * that share this holder, so a tap can reach the holder's bookmark and listener.
 */
package app.bookmarks.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.bookmarks.actions.BookmarkActionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import live.arca.android.model.database.Bookmark;

import unnamed.BookmarkClickListener;

public final class BookmarkViewHolder extends DisposableViewHolder {
   /**
    * Not final and not set in the constructor, so it stays null until other code assigns it.
    */
   public Bookmark bookmark;
   public final BookmarkActionListener listener;

   public BookmarkViewHolder(View view, BookmarkActionListener listener, DefaultConstructorMarker marker) {
      super(view);
      this.listener = listener;
      // The first argument selects which action the shared listener performs
      ((FrameLayout) view.findViewById(ViewIds.rootBookmark)).setOnClickListener(new BookmarkClickListener(0, this));
      ((AppCompatImageView) view.findViewById(ViewIds.buttonBookmarkDelete)).setOnClickListener(new BookmarkClickListener(1, this));
   }
}
