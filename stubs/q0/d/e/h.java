// Stands for org.jsoup.nodes.Element (R8 name q0.d.e.h): a view over the real element; v.t is its tag name.
package q0.d.e;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public class h extends l {
    /** the element's tag */
    public final Tag v;

    public h(Element real) {
        super(real);
        // Read once; renaming the element later leaves v stale.
        this.v = new Tag(real.tagName());
    }

    /** children() */
    public ArrayList<h> K() {
        ArrayList<h> children = new ArrayList<>();
        for (Element child : ((Element) real).children()) {
            children.add((h) wrap(child));
        }
        return children;
    }

    /** html() */
    public String O() {
        return ((Element) real).html();
    }

    /** Stands for org.jsoup.parser.Tag; t is getName(). */
    public static final class Tag {
        public final String t;

        Tag(String name) {
            this.t = name;
        }
    }
}
