// Stands for org.jsoup.nodes.TextNode (R8 name q0.d.e.n): a view over the real text node.
package q0.d.e;

import org.jsoup.nodes.TextNode;

public final class n extends l {
    public n(TextNode real) {
        super(real);
    }

    /** text() */
    public String E() {
        return ((TextNode) real).text();
    }
}
