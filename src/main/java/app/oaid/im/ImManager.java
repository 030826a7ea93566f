package app.oaid.im;

/** The app's IM session handle, one per process; sign-out hands it to the IM logout callback. */
public final class ImManager {
    private static ImManager instance;

    private ImManager() {}

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }
}
