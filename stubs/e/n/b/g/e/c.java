// Stand-in for the OkDownload library's breakpoint info (obfuscated e.n.b.g.e.c): what the store knows
// about one task's file. i = the length is unknown (chunked response); d() = file, e() = total length,
// f() = bytes written.
package e.n.b.g.e;

import java.io.File;

public class c {

    public final int id;
    public volatile boolean i;
    volatile File file;
    volatile long total;
    volatile long soFar;

    c(int id) {
        this.id = id;
    }

    public File d() {
        return file;
    }

    public long e() {
        return total;
    }

    public long f() {
        return soFar;
    }
}
