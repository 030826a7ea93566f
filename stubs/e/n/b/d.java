// Stand-in for the OkDownload library's download listener (package e.n.b), set on a task as its field q.
// Called on the main thread when the task asks for UI-thread callbacks, else on the download thread.
package e.n.b;

public interface d {

    void taskStart(c task);

    void progress(c task, long soFar, long total);

    /** completed = the whole file was written; otherwise cause says why it stopped. */
    void taskEnd(c task, boolean completed, Exception cause);
}
