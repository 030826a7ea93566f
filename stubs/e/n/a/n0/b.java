// Stand-in for the FileDownloader library's named thread factory (obfuscated e.n.a.n0.b; package-private
// in the library): threads named "<prefix>-<n>", not daemon, normal priority.
package e.n.a.n0;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class b implements ThreadFactory {

    private final String prefix;
    private final AtomicInteger number = new AtomicInteger(1);

    public b(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + "-" + number.getAndIncrement());
        thread.setDaemon(false);
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
