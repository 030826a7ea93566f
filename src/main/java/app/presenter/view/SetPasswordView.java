package app.presenter.view;

import app.base.view.BaseView;

/**
 * View of SetPasswordPresenter: onSuccess after a first password is set, onPasswordUpdated after
 * a password change; a failure goes to onError.
 */
public interface SetPasswordView extends BaseView {
    default void onSuccess() {}

    default void onPasswordUpdated() {}
}
