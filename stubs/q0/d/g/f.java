// Stands for org.jsoup.select.NodeVisitor (R8 name q0.d.g.f): head/tail bridged to a/b over node views.
package q0.d.g;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

import q0.d.e.l;

public interface f extends NodeVisitor {
    /** head(node, depth) */
    void a(l node, int depth);

    /** tail(node, depth) */
    void b(l node, int depth);

    @Override
    default void head(Node node, int depth) {
        a(l.wrap(node), depth);
    }

    @Override
    default void tail(Node node, int depth) {
        b(l.wrap(node), depth);
    }
}
