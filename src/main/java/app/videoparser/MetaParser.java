/*
 * Turns a fetched page's HTML into video metadata for the given URL: it gathers a key and content
 * pair from every meta tag, builds a map from them, and accepts the page only when og:site_name is
 * exactly YouTube before handing url and map to HtmlNodesKt.buildVideoMeta. ParserClickListener
 * chains it with i on the fetchHtml result, so the raw response string arrives as input. Any
 * failure, from a bad cast to a missing site name, surfaces as one unchecked exception with the
 * message unknown video format.
 */
package app.videoparser;

import app.article.HtmlNodesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import q0.c.a.s.i;
import q0.d.e.h;
import q0.d.e.l;

public final class  MetaParser<T, R> implements j0.a.v.f {
    /**
     * The page address, passed through untouched to buildVideoMeta rather than read from the HTML.
     */
    public final String url;

    @Override
    public Object apply(Object input) {
        try {
            // The cast sits inside the inner try, so non-string input also ends as unknown video
            // format.
            String html = (String) input;
            String url = this.url;
            try {
                q0.d.e.f document = i.j(html);
                i.g("meta");
                String tagName = i.f("meta");
                ArrayList elements = i.a(new q0.d.g.d.j0_2(tagName), document);
                ArrayList pairs = new ArrayList<>();

                // collects (property or itemprop, content) pairs from the meta tags
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    l element = (h) it.next();

                    l withProperty = element.o("property") ? element : null;
                    String property = withProperty != null ? withProperty.b("property") : null;
                    // Blank values count as absent, so a tag with an empty content attribute
                    // contributes nothing.
                    if (property != null && property.length() <= 0) {
                        property = null;
                    }

                    l withItemprop = element.o("itemprop") ? element : null;
                    String itemprop = withItemprop != null ? withItemprop.b("itemprop") : null;
                    if (itemprop != null && itemprop.length() <= 0) {
                        itemprop = null;
                    }

                    l withContent = element.o("content") ? element : null;
                    String content = withContent != null ? withContent.b("content") : null;
                    if (content != null && content.length() <= 0) {
                        content = null;
                    }

                    l0.e pair;
                    // property wins over itemprop: a tag with property og:title, itemprop name and
                    // content X yields (og:title, X), while a tag with no content yields no pair.
                    if (property != null && content != null) {
                        pair = new l0.e<>(property, content);
                    } else if (itemprop != null && content != null) {
                        pair = new l0.e<>(itemprop, content);
                    } else {
                        pair = null;
                    }

                    if (pair != null) {
                        pairs.add(pair);
                    }
                }

                Map metaMap = l0.l.c_2.v(pairs);
                // only YouTube pages are supported
                String siteName = (String) metaMap.get("og:site_name");
                // A missing og:site_name gives null, which also fails this check; the bare
                // Exception only routes control to the catch below.
                if (!"YouTube".equals(siteName)) {
                    throw new Exception();
                }
                return HtmlNodesKt.buildVideoMeta(url, metaMap);
            } catch (Exception e) {
                throw new Exception("unknown video format");
            }
        } catch (Throwable thrown) {
            throw MetaParser.<RuntimeException>sneakyThrow(thrown);
        }
    }

    public MetaParser(String url) {
        this.url = url;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure makes the cast to E unchecked at run time, so the original throwable propagates
        // as is; the RuntimeException return type only lets the caller write throw.
        throw (E) thrown;
    }

}
