/*
 * Shared ResultCallback instance whose onResult does nothing, for callers that must pass a
 * callback.
 */
package app.activity.callback;

import app.callback.ResultCallback;

public final class NoOpLoginCallback implements ResultCallback {
    public static final NoOpLoginCallback INSTANCE = new NoOpLoginCallback();

    @Override
    public final void onResult(Object o) {
    }
}
