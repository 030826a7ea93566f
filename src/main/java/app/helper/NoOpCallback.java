/*
 * Shared, stateless ResultCallback that discards every result, for calls that need a callback but
 * no reply.
 */
package app.helper;

import app.callback.ResultCallback;

public final class NoOpCallback implements ResultCallback {

    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void onResult(Object ignore) {

    }

}
