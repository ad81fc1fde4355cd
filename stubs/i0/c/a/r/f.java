// Stands for com.danikula.videocache.file.TotalSizeLruDiskUsage (AndroidVideoCache 2.7.1, not on Maven
// Central): keeps the cache at or under maxSize bytes.
package i0.c.a.r;

import java.io.File;

public class f extends d {
    private final long maxSize;

    public f(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean accept(File file, long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }
}
