// Stands for org.joda.time.format.ISODateTimeFormat (R8 name q0.c.a.s.i), into which R8 also merged
// the jsoup statics Jsoup.parse, Validate.notEmpty, Normalizer.normalize, Collector.collect and
// NodeTraversor.traverse. i.a stands for ISODateTimeFormat.Constants.
package q0.c.a.s;

import java.util.ArrayList;

import org.joda.time.format.ISODateTimeFormat;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.NodeTraversor;

import q0.d.e.h;
import q0.d.e.l;

public final class i {
    private i() {
    }

    /** Collector.collect(evaluator, root) */
    public static ArrayList<h> a(q0.d.g.d evaluator, l root) {
        ArrayList<h> found = new ArrayList<>();
        for (Element element : Collector.collect(evaluator.real, (Element) root.real)) {
            found.add((h) l.wrap(element));
        }
        return found;
    }

    /** Normalizer.normalize(input) */
    public static String f(String input) {
        return Normalizer.normalize(input);
    }

    /** Validate.notEmpty(string) */
    public static void g(String string) {
        Validate.notEmpty(string);
    }

    /** Jsoup.parse(html) */
    public static q0.d.e.f j(String html) {
        return (q0.d.e.f) l.wrap(Jsoup.parse(html));
    }

    /** NodeTraversor.traverse(visitor, root) */
    public static void o(q0.d.g.f visitor, l root) {
        NodeTraversor.traverse(visitor, root.real);
    }

    public static final class a {
        /** dateTimeParser() */
        public static final b e0 = new b(ISODateTimeFormat.dateTimeParser());

        private a() {
        }
    }
}
