// Stand-in for the OkDownload library's download call (obfuscated e.n.b.g.i.e_2): downloads one task
// (b) over a plain HttpURLConnection into its file, records the progress in the breakpoint store and
// tells the task's listener. Calls order by task priority, highest first.
package e.n.b.g.i;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Runs one task from start to end: taskStart, a streamed copy with progress callbacks throttled to
 * the task's interval, then store.end and dispatcher.finished before taskEnd is reported. Unlike
 * OkDownload, which resumes an interrupted download from its saved breakpoint with ranged requests
 * over several connections, this stub sends a plain request and always rewrites the file from byte
 * zero.
 */
public class e_2 implements Runnable, Comparable<e_2> {

    public final e.n.b.c b;
    private final e.n.b.g.h.b dispatcher;

    public e_2(e.n.b.c task, e.n.b.g.h.b dispatcher) {
        this.b = task;
        this.dispatcher = dispatcher;
    }

    @Override
    public int compareTo(e_2 other) {
        return Integer.compare(other.b.priority, b.priority);
    }

    @Override
    public void run() {
        final e.n.b.c task = b;
        final e.n.b.d listener = task.q;
        e.n.b.e_2 okDownload = e.n.b.e_2.a();
        e.n.b.g.e.h_2 store = okDownload.c;
        boolean completed = false;
        Exception cause = null;
        if (listener != null) {
            okDownload.callback(task, new Runnable() {
                @Override
                public void run() {
                    listener.taskStart(task);
                }
            });
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.c).openConnection();
            if (task.headers != null) {
                for (Map.Entry<String, List<String>> header : task.headers.entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + task.c);
            }
            if (task.u.a == null) {
                String path = connection.getURL().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                task.u.a = name.isEmpty() ? "download" : name;
            }
            File file = task.g();
            if (!task.w.exists() && !task.w.mkdirs()) {
                throw new IOException("cannot create " + task.w);
            }
            String length = connection.getHeaderField("Content-Length");
            final long total = length == null ? -1 : Long.parseLong(length.trim());
            e.n.b.g.e.c info = store.start(task.b, task.c, file, total);
            long soFar = 0;
            long lastCallback = 0;
            byte[] buffer = new byte[Math.max(task.readBufferSize, 1024)];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    soFar += read;
                    store.progress(info, soFar);
                    long now = System.currentTimeMillis();
                    if (listener != null && now - lastCallback >= task.minIntervalMillisCallbackProcess) {
                        lastCallback = now;
                        final long current = soFar;
                        okDownload.callback(task, new Runnable() {
                            @Override
                            public void run() {
                                listener.progress(task, current, total);
                            }
                        });
                    }
                }
            }
            if (total >= 0 && soFar != total) {
                throw new IOException("connection closed at " + soFar + " of " + total + " bytes");
            }
            completed = true;
        } catch (IOException | RuntimeException e) {
            cause = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            store.end(task.b);
            dispatcher.finished(this);
        }
        if (listener != null) {
            final boolean done = completed;
            final Exception error = cause;
            okDownload.callback(task, new Runnable() {
                @Override
                public void run() {
                    listener.taskEnd(task, done, error);
                }
            });
        }
    }
}
