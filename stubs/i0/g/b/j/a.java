// Stands for com.helger.css.decl.CSSDeclaration (ph-css): the field t is the property, u the expression,
// whose getAsCSSString(settings) is I0.
package i0.g.b.j;

import com.helger.css.ICSSWriterSettings;
import com.helger.css.decl.CSSDeclaration;
import com.helger.css.decl.CSSExpression;

public class a extends CSSDeclaration {
    public final String t;
    public final Expression u;

    public a(String property, CSSExpression expression) {
        super(property, expression);
        this.t = getProperty();
        this.u = new Expression(getExpression());
    }

    /** A view over the declaration's CSSExpression. */
    public static final class Expression {
        public final CSSExpression expression;

        Expression(CSSExpression expression) {
            this.expression = expression;
        }

        public String I0(ICSSWriterSettings settings) {
            return expression.getAsCSSString(settings);
        }
    }
}
