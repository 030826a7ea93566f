package app.helper;

/**
 * Base addresses of the invite links: inviteBaseUrl for the copied invite text, posterBaseUrl for
 * the QR code on the poster. Unset (null) means the share code's default host.
 */
public final class ShareConfig {
    public static String inviteBaseUrl;
    public static String posterBaseUrl;

    private ShareConfig() {
    }
}
