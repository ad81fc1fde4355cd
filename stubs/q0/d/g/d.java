// Stands for org.jsoup.select.Evaluator (R8 name q0.d.g.d); d.j0_2 stands for Evaluator.Tag.
package q0.d.g;

import org.jsoup.select.Evaluator;

public abstract class d {
    public final Evaluator real;

    protected d(Evaluator real) {
        this.real = real;
    }

    public static final class j0_2 extends d {
        public j0_2(String tagName) {
            super(new Evaluator.Tag(tagName));
        }
    }
}
