// Stands for com.danikula.videocache.file.LruDiskUsage (AndroidVideoCache 2.7.1, not on Maven Central): the
// field a is its worker thread, the inner class a its TouchCallable, which marks a cache file as just used
// and then deletes the least recently used files the policy does not accept.
package i0.c.a.r;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class d {
    public final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "video-cache-usage");
        thread.setDaemon(true);
        return thread;
    });

    protected abstract boolean accept(File file, long totalSize, int totalCount);

    void touch(File file) {
        // A failed setLastModified is ignored; the library then rewrites the file's last byte to
        // update its time.
        file.setLastModified(System.currentTimeMillis());
        File[] listed = file.getParentFile() == null ? null : file.getParentFile().listFiles();
        if (listed == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (File cached : listed) {
            if (cached.isFile() && !cached.getName().endsWith(".download")) {
                files.add(cached);
            }
        }
        Collections.sort(files, (one, two) -> Long.compare(one.lastModified(), two.lastModified()));
        long totalSize = 0;
        for (File cached : files) {
            totalSize += cached.length();
        }
        int totalCount = files.size();
        for (File cached : files) {
            if (!accept(cached, totalSize, totalCount)) {
                long size = cached.length();
                if (cached.delete()) {
                    totalCount--;
                    totalSize -= size;
                }
            }
        }
    }

    /** Touches one file and trims the cache, on the worker thread. */
    public class a implements Callable<Void> {
        private final File file;

        public a(File file) {
            this.file = file;
        }

        @Override
        public Void call() {
            touch(file);
            return null;
        }
    }
}
