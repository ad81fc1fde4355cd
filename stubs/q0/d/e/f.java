// Stands for org.jsoup.nodes.Document (R8 name q0.d.e.f): a view over the real document.
package q0.d.e;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class f extends h {
    public f(Document real) {
        super(real);
    }

    /** select(cssQuery) */
    public ArrayList<h> T(String cssQuery) {
        ArrayList<h> found = new ArrayList<>();
        for (Element element : ((Document) real).select(cssQuery)) {
            found.add((h) wrap(element));
        }
        return found;
    }

    /** text() */
    public String U() {
        return ((Document) real).text();
    }

    /** findFirstElementByTagName(tag, node): the first element named tag at or under node */
    public h X(String tag, l node) {
        if (!(node.real instanceof Element)) {
            return null;
        }
        Elements found = ((Element) node.real).getElementsByTag(tag);
        return found.isEmpty() ? null : (h) wrap(found.first());
    }
}
