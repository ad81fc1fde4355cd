// Stands for org.apache.commons.io.FilenameUtils (R8 name q0.a.a.a.a).
package q0.a.a.a;

import org.apache.commons.io.FilenameUtils;

public final class a {
    private a() {
    }

    /** getExtension(fileName) */
    public static String b(String fileName) {
        return FilenameUtils.getExtension(fileName);
    }
}
