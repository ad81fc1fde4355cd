// Stands for com.danikula.videocache.Config (AndroidVideoCache 2.7.1, not on Maven Central): a is the cache
// root, b the file name generator, c the disk usage policy.
package i0.c.a;

import java.io.File;

public final class c_2 {
    public final File a;
    public final i0.c.a.r.e b;
    public final i0.c.a.r.d c;

    /**
     * The storage and header injector are dropped.
     */
    public c_2(File cacheRoot, i0.c.a.r.e fileNameGenerator, i0.c.a.r.d diskUsage,
               i0.c.a.t.a sourceInfoStorage, i0.c.a.s.a headerInjector) {
        this.a = cacheRoot;
        this.b = fileNameGenerator;
        this.c = diskUsage;
    }
}
