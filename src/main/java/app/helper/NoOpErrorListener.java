/*
 * Shared BaseView whose onError ignores every code and message, for callers that need a view
 * without error handling.
 */
package app.helper;

import app.base.view.BaseView;

public final class NoOpErrorListener implements BaseView {

    public static final NoOpErrorListener instance = new NoOpErrorListener();

    @Override
    public final void onError(int code, String message) {

    }
}
