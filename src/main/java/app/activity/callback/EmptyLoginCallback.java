/*
 * Shared ResultCallback instance that ignores every result, for callers that need a callback but
 * no reaction.
 */
package app.activity.callback;

import app.callback.ResultCallback;

public final class EmptyLoginCallback implements ResultCallback {
  public static final EmptyLoginCallback INSTANCE = new EmptyLoginCallback();

  @Override
  public final void onResult(Object o) {
  }
}
