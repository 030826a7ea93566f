// Stand-in for the OkDownload library's download task (obfuscated e.n.b.c): the URL, the folder and file
// name to write to, and how to call back. b = id (the same for the same URL, folder and file name;
// tasks are equal when their ids are), c = URL, w = folder, u.a = file name (null until known), q = listener.
// The stand-in downloads over one plain connection; the buffer sizes other than the read buffer, the
// Wi-Fi requirement, the connection count and pre-allocation are accepted and not used.
package e.n.b;

import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Map;

public class c {

    public final int b;
    public final String c;
    public final File w;
    public final FilenameHolder u;
    public d q;
    public final int priority;
    public final int readBufferSize;
    public final boolean autoCallbackToUiThread;
    public final int minIntervalMillisCallbackProcess;
    public final Map<String, List<String>> headers;
    public final boolean passIfAlreadyCompleted;

    public c(String url, Uri uri, int priority, int readBufferSize, int flushBufferSize, int syncBufferSize,
             int syncBufferIntervalMillis, boolean autoCallbackToUiThread, int minIntervalMillisCallbackProcess,
             Map<String, List<String>> headers, String filename, boolean passIfAlreadyCompleted,
             boolean wifiRequired, Boolean filenameFromResponse, int connectionCount, Boolean preAllocateLength) {
        this.c = url;
        File file = new File(uri.getPath());
        if (filename == null && file.isFile()) {
            this.w = file.getParentFile();
            filename = file.getName();
        } else {
            this.w = file;
        }
        this.u = new FilenameHolder(filename);
        this.priority = priority;
        this.readBufferSize = readBufferSize;
        this.autoCallbackToUiThread = autoCallbackToUiThread;
        this.minIntervalMillisCallbackProcess = minIntervalMillisCallbackProcess;
        this.headers = headers;
        this.passIfAlreadyCompleted = passIfAlreadyCompleted;
        this.b = e_2.a().c.findOrCreateId(this);
    }

    /** The file the task writes, null while the file name is unknown. */
    public File g() {
        String filename = u.a;
        return filename == null ? null : new File(w, filename);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && ((c) other).b == b;
    }

    @Override
    public int hashCode() {
        return b;
    }

    @Override
    public String toString() {
        return "c{id=" + b + ", url=" + c + ", folder=" + w + ", name=" + u.a + "}";
    }

    /** The file name; set from the URL when the task was made without one. */
    public static final class FilenameHolder {
        public volatile String a;

        FilenameHolder(String name) {
            this.a = name;
        }
    }

    /** Builds a task for url into the folder parentPath as filename, with the usual settings. */
    public static class a {
        private final String url;
        private final String parentPath;
        private final String filename;

        public a(String url, String parentPath, String filename) {
            this.url = url;
            this.parentPath = parentPath;
            this.filename = filename;
        }

        public c a() {
            return new c(url, Uri.fromFile(new File(parentPath)), 0, 4096, 16384, 65536, 2000, true, 3000, null,
                    filename, true, false, null, 1, null);
        }
    }
}
