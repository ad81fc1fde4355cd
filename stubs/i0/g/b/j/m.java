// Stands for com.helger.css.decl.CSSRGB (ph-css): the fields t, u, v are red, green and blue.
package i0.g.b.j;

import com.helger.css.decl.CSSRGB;

public class m extends CSSRGB {
    public final String t;
    public final String u;
    public final String v;

    public m(String red, String green, String blue) {
        super(red, green, blue);
        this.t = getRed();
        this.u = getGreen();
        this.v = getBlue();
    }
}
