package app.activity.callback;

import app.mvp.view.ConfigCallback;

/**
 * View of StartActivity's ConfigPresenter, which only records the start event: no result is shown,
 * so every callback keeps its default.
 */
public final class StartView implements ConfigCallback {
}
