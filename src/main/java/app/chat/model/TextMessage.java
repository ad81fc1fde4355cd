/*
 * Holds an editable text block of TEXT type that is valid only while its text is non-empty; toHtml
 * renders it as HTML lines joined with <br>. The boolean constructor fixes the placeholder flag
 * and sets formatted to its inverse. The String constructor sets formatted true and leaves
 * placeholder false. The text must not be null, because isValid and toHtml both call length() on
 * it.
 */
package app.chat.model;

import android.text.Html;

import app.chat.content.ContentType;

import java.util.ArrayList;
import java.util.Collection;

public final class TextMessage extends Message implements Displayable {

	public String text;
	public final ContentType type;
	public boolean formatted;
	public boolean placeholder;

	@Override
	public String getContent() {
		return this.text;
	}

	@Override
	public boolean isValid() {
		if (this.text.length() > 0)
			return true;
		else
			return false;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setFormatted(boolean formatted) {
		this.formatted = formatted;
	}

	@Override
	public ContentType getType() {
		return this.type;
	}

	// Escapes every line, turns the leading spaces of a line into &nbsp; and joins the lines with <br>
	@Override
	public String toHtml() {
		String str = this.text;
		// Empty text returns null rather than an empty string.
		if (str.length() > 0) {
			Iterable lines = l0.s.d.t(str, new String[]{"\n"}, false, 0, 6);
			ArrayList<String> escapedLines = new ArrayList<>();
			for (String line : (Iterable<String>) lines) {
				// Escape before adding &nbsp; and <br>, otherwise the inserted markup would itself
				// be escaped.
				escapedLines.add(Html.escapeHtml(line));
			}
			Collection<String> htmlLines = new ArrayList<>();
			for (String x : escapedLines) {
				if (l0.s.d.v(x, " ", false, 2)) {
					int n = x.length();
					CharSequence subject = "";
					for (int index = 0; index < n; index++) {
						if (!i0.f.a.e.c0.g.y0(x.charAt(index))) {
							subject = x.subSequence(index, n);
							break;
						}
					}
					String trimmed = subject.toString();

					int n2 = trimmed.length();
					String repeat = "&nbsp;";
					StringBuilder buffer = new StringBuilder();

					// Number of leading characters dropped; example: "   hi" gives 3, so the line
					// becomes &nbsp;&nbsp;&nbsp;hi.
					int count = n - n2;
					if (count < 0) {
						throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + count + ".");
					}
					String str3 = "";
					// A count of 0 adds nothing and a count of 1 adds one &nbsp;. Larger counts
					// fill a builder sized repeat.length() * count, so a count of 3 gives 18
					// characters.
					if (count != 0) {
						if (count != 1) {
							if (repeat.length() == 0) {
								str3 = "";
							} else if (repeat.length() != 1) {
								StringBuilder sb2 = new StringBuilder(repeat.length() * count);
								for (int i = 1; i <= count; i++) {
									sb2.append(repeat);
								}
								str3 = sb2.toString();
							} else {
								char c = repeat.charAt(0);
								char[] cArr = new char[count];
								for (int i2 = 0; i2 < count; i2++) {
									cArr[i2] = c;
								}
								str3 = new String(cArr);
							}
						} else {
							str3 = repeat.toString();
						}
					}

					// buffer is new for each line, so the line becomes the &nbsp; run followed by
					// the rest from the first character y0 rejects. Lines failing the v check stay
					// as escaped.
					x = buffer.append(str3).append(trimmed).toString();
				}
				htmlLines.add(x);
			}
			return l0.l.c_2.j(htmlLines, "<br>", null, null, 0, null, null, 62);
		}
		return null;
	}

	/**
	 * Text starts empty, so a new block is invalid until setText supplies content. A placeholder
	 * starts unformatted and any other block starts formatted.
	 */
	public TextMessage(boolean placeholder) {
		this.text = "";
		this.type = ContentType.TEXT;
		this.placeholder = placeholder;
		this.formatted = !this.placeholder;
	}

	public TextMessage() {
		this(false);
	}

	public TextMessage(String text) {
		this.text = text;
		this.type = ContentType.TEXT;
		this.formatted = true;
	}
}
