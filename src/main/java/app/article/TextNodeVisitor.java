/*
 * Appends to a builder the caller supplies as nodes are visited: nodes of type n add what E
 * returns, and br elements add a newline. The b callback does nothing, so only the a visit adds
 * text.
 */
package app.article;

// Collects the text of the visited nodes, turning <br> into line breaks.
public final class TextNodeVisitor implements q0.d.g.f {
    @Override
    public void a(final q0.d.e.l node, final int depth) {
        if (node instanceof q0.d.e.n) {
            this.builder.append(((q0.d.e.n) node).E());
        } else if ((node instanceof q0.d.e.h) && "br".equals(((q0.d.e.h) node).v.t)) {
            this.builder.append("\n");
        }
    }

    @Override
    public void b(q0.d.e.l node, int depth) {
    }

    public final StringBuilder builder;

    public TextNodeVisitor(final StringBuilder builder) {
        this.builder = builder;
    }
}
