package app.login.cache;

import app.util.AppConfig;

/**
 * What the app keeps in memory for the signed-in user during a session: the values of
 * AppConfig.extras (such as the user's "vipConfig"). A new login clears them, so nothing of the
 * previous user is shown until it is loaded again.
 */
public final class UserCache {
    private static final UserCache INSTANCE = new UserCache();

    private UserCache() {}

    public static UserCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        AppConfig.getInstance().extras.clear();
    }
}
