/*
 * Turns a link into a slug and an optional post id. create(Uri) checks the host against
 * "arca.live", strips outer slashes from the path, splits it on "/", keeps the non-empty pieces
 * and accepts only paths led by "b"; create(slug, postId) builds one directly.
 */
package live.arca.android.model.data;

import android.net.Uri;

import java.util.ArrayList;

import i0.f.a.e.c0.g;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import l0.l.c_2;
import l0.s.d;

public final class Redirection {
    public static final Companion Companion = new Companion(null);
    public final Integer postId;
    public final String slug;

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final Redirection create(final String slug, final Integer postId) {
            return new Redirection(slug, postId, null);
        }

        /**
         * Yields null when the host check fails, when the path is not led by "b" or has more than
         * three segments, or when anything throws, including a call with a null uri.
         */
        public final Redirection create(final Uri uri) {
            Redirection redirection = null;
            try {
                final String host = uri.getHost();
                if (host != null && d.c(host, "arca.live", false, 2)) {
                    CharSequence path = uri.getPath();
                    // A null path becomes empty, which makes end -1 so the trim loop never runs.
                    if (path == null) {
                        path = "";
                    }
                    // Trim leading and trailing '/' characters
                    final char[] trimChars = {'/'};
                    int end = path.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Single loop with two phases: before startFound, a match at start moves start
                    // right; the first non-match sets startFound, after which the char at end is
                    // tested and end moves left until a non-match, leaving start..end inclusive.
                    while (start <= end) {
                        final boolean match = g.L(trimChars, path.charAt(startFound ? end : start));
                        if (!startFound) {
                            if (!match) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!match) {
                            break;
                        }
                        end--;
                    }
                    // end + 1 because the upper bound of subSequence is exclusive.
                    final Iterable<?> parts = d.t(path.subSequence(start, end + 1).toString(), new String[]{"/"}, false, 0, 6);
                    final ArrayList<String> segments = new ArrayList<>();
                    for (final Object part : parts) {
                        if (((String) part).length() != 0) {
                            segments.add((String) part);
                        }
                    }
                    // An empty segment list yields a Redirection with both fields null, which is
                    // distinct from the null returned for links that are not handled.
                    if (segments.isEmpty()) {
                        return new Redirection(null, null, null);
                    }
                    // The slug is taken through c_2.g at index 1 and the post id through index 2,
                    // which d.y converts only when present.
                    if (Intrinsics.areEqual(segments.get(0), "b") && segments.size() <= 3) {
                        final String postId = c_2.g(segments, 2);
                        redirection = new Redirection(c_2.g(segments, 1), postId != null ? d.y(postId) : null, null);
                    }
                    return redirection;
                }
            }
            catch (Exception ex) {
            }
            return redirection;
        }
    }

    public Redirection(final String slug, final Integer postId) {
        this.slug = slug;
        this.postId = postId;
    }

    public Redirection(final String slug, final Integer postId, final DefaultConstructorMarker marker) {
        this(slug, postId);
    }

    public final Integer getPostId() {
        return this.postId;
    }

    public final String getSlug() {
        return this.slug;
    }
}
