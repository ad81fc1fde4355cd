/*
 * Sets a comment's text on a TextView in one of three ways chosen by an integer variant: as given,
 * trimmed at both ends, or replaced by the result of a markup parse when that parse succeeds.
 */
package app.comment.viewholder;

import android.widget.TextView;

import app.article.ArticleHtml;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

public final class CommentTextSetter extends Lambda implements Function2<TextView, String, Unit> {
  public static final CommentTextSetter PLAIN_TEXT = new CommentTextSetter(0);
  public static final CommentTextSetter TRIMMED_TEXT = new CommentTextSetter(1);
  public static final CommentTextSetter HTML_TEXT = new CommentTextSetter(2);
  /**
   * 0 sets the text unchanged, 1 trims it and 2 parses it first; the three constants hold one
   * instance per value.
   */
  public final int variant;

  public CommentTextSetter(int variant) {
    super(2);
    this.variant = variant;
  }

  @Override
  public final Unit invoke(TextView textView, String text) {
    int variant = this.variant;
    if (variant != 0) {
      if (variant != 1) {
        if (variant != 2) {
          // Any other variant throws a NullPointerException.
          throw null;
        }
        ArticleHtml articleHtml = ArticleHtml.INSTANCE;
        try {
          String plainText = q0.c.a.s.i.j(text).U();
          text = plainText;
        } catch (Exception e) {
          // keep the raw markup when it can't be parsed
        }
        textView.setText(text);
        return Unit.INSTANCE;
      }
      // strip whitespace from both ends
      int end = text.length() - 1;
      int start = 0;
      boolean startFound = false;
      // start moves past flagged leading characters, then end moves back past flagged trailing
      // ones; for a 5-character text with positions 0, 1 and 4 flagged, start stops at 2 and end
      // at 3.
      while (start <= end) {
        boolean whitespace = i0.f.a.e.c0.g.y0(text.charAt(!startFound ? start : end));
        if (!startFound) {
          if (!whitespace) {
            startFound = true;
            continue;
          }
          start++;
          continue;
        }
        if (!whitespace) {
          break;
        }
        end--;
      }
      // An empty or fully flagged text leaves start at end + 1, so an empty string is set.
      textView.setText(text.subSequence(start, end + 1).toString());
      return Unit.INSTANCE;
    }
    textView.setText(text);
    return Unit.INSTANCE;
  }
}
