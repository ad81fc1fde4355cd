// Stands for com.helger.css.decl.CSSRGBA (ph-css): the fields t, u, v are red, green and blue.
package i0.g.b.j;

import com.helger.css.decl.CSSRGBA;

public class n extends CSSRGBA {
    public final String t;
    public final String u;
    public final String v;

    public n(String red, String green, String blue, String opacity) {
        super(red, green, blue, opacity);
        this.t = getRed();
        this.u = getGreen();
        this.v = getBlue();
    }
}
