// Stand-in for the OkDownload library's breakpoint store (obfuscated e.n.b.g.e.h_2), kept in memory only:
// task ids per URL + folder + file name, the info per id, the file name last used per URL and which
// ids have a file being written. i() = the store is memory-only (so it cannot vouch for files left by
// an earlier process); h(id) = the file of id is being written.
package e.n.b.g.e;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class h_2 {

    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<Integer, c> infos = new HashMap<>();
    private final Map<String, String> filenames = new HashMap<>();
    private final Set<Integer> dirty = new HashSet<>();

    public synchronized int findOrCreateId(e.n.b.c task) {
        String key = task.c + "\n" + task.w + "\n" + task.u.a;
        Integer id = ids.get(key);
        if (id == null) {
            id = ids.size() + 1;
            ids.put(key, id);
        }
        return id;
    }

    public synchronized c get(int id) {
        return infos.get(id);
    }

    public boolean i() {
        return true;
    }

    public synchronized boolean h(int id) {
        return dirty.contains(id);
    }

    /** The file name the last download of url was written as. */
    public synchronized String m(String url) {
        return filenames.get(url);
    }

    /** Starts the info of a download: file, total length (negative = unknown), nothing written. */
    public synchronized c start(int id, String url, File file, long total) {
        c info = new c(id);
        info.file = file;
        info.i = total < 0;
        info.total = Math.max(total, 0);
        infos.put(id, info);
        filenames.put(url, file.getName());
        dirty.add(id);
        return info;
    }

    public void progress(c info, long soFar) {
        info.soFar = soFar;
        if (info.i) {
            info.total = soFar;
        }
    }

    public synchronized void end(int id) {
        dirty.remove(id);
    }
}
