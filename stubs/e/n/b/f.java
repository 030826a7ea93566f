// Stand-in for the OkDownload library's task status (obfuscated e.n.b.f).
package e.n.b;

public enum f {
    /** Waiting in the dispatcher's ready queue. */
    PENDING,
    /** Being downloaded. */
    RUNNING,
    /** The file is complete on disk. */
    COMPLETED,
    /** A partial file exists and nothing is downloading it. */
    IDLE,
    /** Not known. */
    UNKNOWN
}
