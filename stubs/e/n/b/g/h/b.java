// Stand-in for the OkDownload library's dispatcher (obfuscated e.n.b.g.h.b). b = ready calls (sorted by
// priority), c = running calls (at most MAX_RUNNING, on a thread pool), d_3 = calls run synchronously
// (the stand-in runs every task asynchronously, so none), h = callers inside an enqueue.
package e.n.b.g.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import e.n.b.g.i.e_2;

public class b {

    static final int MAX_RUNNING = 5;

    public final AtomicInteger h = new AtomicInteger();
    public final List<e_2> b = new ArrayList<>();
    public final List<e_2> c = new ArrayList<>();
    public final List<e_2> d_3 = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * When the task may pass over an already completed file and its file is complete, tells its listener
     * the task ended completed and returns true.
     */
    public synchronized boolean c(final e.n.b.c task) {
        if (!task.passIfAlreadyCompleted) {
            return false;
        }
        e.n.b.g.e.c info = e.n.b.e_2.a().c.get(task.b);
        if (info == null || info.d() == null || !info.d().exists() || info.f() != info.e() || info.e() <= 0) {
            return false;
        }
        final e.n.b.d listener = task.q;
        if (listener != null) {
            e.n.b.e_2.a().callback(task, new Runnable() {
                @Override
                public void run() {
                    listener.taskEnd(task, true, null);
                }
            });
        }
        return true;
    }

    /**
     * Whether calls already hold task (then it is added to sameTaskList) or another task writing the same
     * file (then task is added to fileBusyList). Either list may be null.
     */
    public synchronized boolean d(e.n.b.c task, Collection<e_2> calls, Collection<e.n.b.c> sameTaskList,
                                  Collection<e.n.b.c> fileBusyList) {
        for (e_2 call : calls) {
            if (call.b.equals(task)) {
                if (sameTaskList != null) {
                    sameTaskList.add(task);
                }
                return true;
            }
            java.io.File file = call.b.g();
            if (file != null && file.equals(task.g())) {
                if (fileBusyList != null) {
                    fileBusyList.add(task);
                }
                return true;
            }
        }
        return false;
    }

    /** Queues task and starts ready calls while fewer than MAX_RUNNING run. */
    public synchronized void a(e.n.b.c task) {
        b.add(new e_2(task, this));
        promote();
    }

    /** A running call has ended. */
    public synchronized void finished(e_2 call) {
        c.remove(call);
        promote();
    }

    private void promote() {
        while (c.size() < MAX_RUNNING && !b.isEmpty()) {
            e_2 call = b.remove(0);
            c.add(call);
            executor.execute(call);
        }
    }
}
