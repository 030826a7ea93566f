package app.base;

import app.base.view.BaseView;

/**
 * View of a presenter that delivers one result: onSuccess gets it. The other callbacks are
 * optional: onStart when the request begins, onDataEmpty when there is nothing to show,
 * updateView to redraw from the current state.
 */
public interface PromotionView<T> extends BaseView {
    void onSuccess(T data);

    default void onStart() {}

    default void onDataEmpty() {}

    default void updateView() {}
}
