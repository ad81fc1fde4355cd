package lib.common.util.io.file;

import java.io.File;

/**
 * Path normalization for files.
 */
public final class FileNormalizer {

    private FileNormalizer() { }

    /**
     * Removes redundant {@code .} and {@code ..} parts and separators from the file's path. The
     * file system is not consulted, so links are not resolved.
     *
     * @param file the file to normalize
     * @return the normalized file
     */
    public static File normalize(File file) {
        // Turns "a/./b/../c" into "a/c"; a relative path stays relative.
        return file.toPath().normalize().toFile();
    }
}
