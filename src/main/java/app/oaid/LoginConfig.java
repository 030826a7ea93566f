package app.oaid;

/**
 * Login settings. oneKeyLogin: the carrier one-key login page may be offered; while false, login
 * goes to the phone login screen.
 */
public final class LoginConfig {
    public static boolean oneKeyLogin;

    private LoginConfig() {}
}
