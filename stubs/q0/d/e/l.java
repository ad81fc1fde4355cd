// Stands for org.jsoup.nodes.Node (R8 name q0.d.e.l): a view over the real node.
package q0.d.e;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class l {
    public final Node real;

    public l(Node real) {
        this.real = real;
    }

    /** A view of the node's own kind: f for a document, h for an element, n for a text node. */
    public static l wrap(Node node) {
        if (node == null) {
            return null;
        }
        if (node instanceof Document) {
            return new f((Document) node);
        }
        if (node instanceof Element) {
            return new h((Element) node);
        }
        if (node instanceof TextNode) {
            return new n((TextNode) node);
        }
        return new l(node);
    }

    /** attr(key) */
    public String b(String key) {
        return real.attr(key);
    }

    /** hasAttr(key) */
    public boolean o(String key) {
        return real.hasAttr(key);
    }
}
