/*
 * Checked exception that always carries both a message and a cause.
 */
package net.rentarex;

public class RequestException extends Exception {

    private final String TAG = "RequestException";

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
