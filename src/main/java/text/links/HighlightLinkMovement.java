/*
 * Tracks which clickable span a touch lands on, paints it in the widget's highlight colour while
 * it is pressed, and runs its click on release. onTouchEvent turns the touch point into a text
 * offset, stores the span hit on ACTION_DOWN in pressedSpan, and on ACTION_UP clicks only if the
 * finger is still on that span. highlightSpan and removeHighlight add and remove a background
 * span, finding it again through a view tag. A set clickListener sees the span's URL first and can
 * consume the click; otherwise the span's own onClick runs. Gesture state lives in fields, so one
 * instance follows one gesture at a time.
 */
package text.links;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A {@link android.text.method.MovementMethod} which highlights the pressed link.
 */
public class HighlightLinkMovement extends LinkMovementMethod {

  public interface OnLinkClickListener {
    boolean onLinkClick(TextView textView, String url);
  }

  public final RectF linkBounds = new RectF();
  public boolean dragged;
  public boolean highlighted;
  public OnLinkClickListener clickListener;
  public PendingClear pendingClear;
  public int viewHash;
  public ClickableSpan pressedSpan;

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    // Auto-link detection is turned off once for each widget this instance moves to, tracked by
    // its hashCode.
    if (viewHash != widget.hashCode()) {
      viewHash = widget.hashCode();
      widget.setAutoLinkMask(0);
    }
    int action = event.getAction();
    int x = (int) event.getX();
    int y = (int) event.getY();
    // Moves the point into layout space: a touch at x 50 with 16 px left padding and no scroll
    // becomes layout x 34.
    x -= widget.getTotalPaddingLeft();
    y -= widget.getTotalPaddingTop();
    x += widget.getScrollX();
    y += widget.getScrollY();
    Layout layout = widget.getLayout();
    int line = layout.getLineForVertical(y);
    int off = layout.getOffsetForHorizontal(line, x);
    ClickableSpan clickableSpan = null;
    // These bounds cover only the line's text, so a touch in the empty space past a line's end
    // finds no span. There the offset would clamp to the last character.
    linkBounds.left = layout.getLineLeft(line);
    linkBounds.top = layout.getLineTop(line);
    linkBounds.right = layout.getLineWidth(line) + linkBounds.left;
    linkBounds.bottom = layout.getLineBottom(line);
    if (linkBounds.contains(x, y)) {
      for (Object span : buffer.getSpans(off, off, ClickableSpan.class)) {
        if (span instanceof ClickableSpan) {
          clickableSpan = (ClickableSpan) span;
          break;
        }
      }
    }
    // pressedSpan changes only on DOWN, and later events are judged against it.
    if (action == MotionEvent.ACTION_DOWN) {
      pressedSpan = clickableSpan;
    }
    // Once DOWN hits a span this stays true for the whole gesture, even after the finger leaves
    // the span.
    boolean handled = pressedSpan != null;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        if (clickableSpan != null) {
          highlightSpan(widget, clickableSpan, buffer);
        }
        return handled;
      case MotionEvent.ACTION_MOVE:
        if (clickableSpan != pressedSpan) {
          if (pendingClear != null) {
            widget.removeCallbacks(pendingClear);
            pendingClear = null;
          }
        }
        // The highlight follows the finger, but highlightSpan does nothing while one is shown, so
        // sliding straight from one link to another keeps the first one lit.
        if (!dragged) {
          if (clickableSpan != null) {
            highlightSpan(widget, clickableSpan, buffer);
          } else {
            removeHighlight(widget);
          }
        }
        return handled;
      case MotionEvent.ACTION_UP:
        // The click fires only when the release lands on the same span that was pressed.
        if (!dragged && handled && clickableSpan == pressedSpan) {
          LinkSpanInfo info = LinkSpanInfo.create(widget, clickableSpan);
          boolean eventConsumed =
            clickListener != null && clickListener.onLinkClick(widget, info.url);
          if (!eventConsumed) {
            // Fall through to default behavior
            info.span.onClick(widget);
          }
        }
        //$FALL-THROUGH$
      case MotionEvent.ACTION_CANCEL:
        // UP falls through to here, so both release and cancel reset the gesture state and the
        // highlight.
        dragged = false;
        pressedSpan = null;
        removeHighlight(widget);
        if (pendingClear != null) {
          widget.removeCallbacks(pendingClear);
          pendingClear = null;
        }
        // A cancelled gesture is never reported as handled
        return action == MotionEvent.ACTION_UP && handled;
    }

    return false;
  }

  public void highlightSpan(TextView widget, ClickableSpan clickableSpan, Spannable buffer) {
    // The highlighted flag keeps a single background span in the text, and the tag holds that
    // object so removeHighlight can remove exactly it.
    if (!highlighted) {
      // this is just responsible for keeping track of whether we need to un-highlight or not
      highlighted = true;

      // this handles the highlighting
      int start = buffer.getSpanStart(clickableSpan);
      int end = buffer.getSpanEnd(clickableSpan);
      BackgroundColorSpan highlight = new BackgroundColorSpan(widget.getHighlightColor());
      buffer.setSpan(highlight, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      widget.setTag(HighlightResources.bettermovementmethod_highlight_background_span, highlight);

      Selection.setSelection(buffer, start, end);
    }
  }

  public void removeHighlight(TextView widget) {
    if (highlighted) {
      highlighted = false;
      Spannable buffer = (Spannable) widget.getText();
      BackgroundColorSpan highlight = (BackgroundColorSpan) widget.getTag(
        HighlightResources.bettermovementmethod_highlight_background_span);
      buffer.removeSpan(highlight);
      Selection.removeSelection(buffer);
    }
  }

  public static final class PendingClear implements Runnable {
    @Override
    public void run() {

    }
  }

  /**
   * Holds information about a ClickableSpan in a TextView.
   */
  public static class LinkSpanInfo {
    public ClickableSpan span;
    public String url;

    public LinkSpanInfo(ClickableSpan span, String url) {
      this.span = span;
      this.url = url;
    }

    public static LinkSpanInfo create(TextView textView, ClickableSpan span) {
      // A URLSpan gives its URL; any other span gives the text it covers, so a span over "read
      // more" reports "read more".
      final Spanned buf = (Spanned) textView.getText();
      final String url;
      if (span instanceof URLSpan) {
        url = ((URLSpan) span).getURL();
      } else {
        int start = buf.getSpanStart(span);
        int end = buf.getSpanEnd(span);
        url = buf.subSequence(start, end).toString();
      }
      return new LinkSpanInfo(span, url);
    }

  }
}
