package app.api;

import app.base.view.BaseView;

/**
 * View of VipPayPresenter: showLoading() while the balance payment runs, onSuccess when the tier is
 * opened, onError(code, message) when the server refuses it.
 */
public interface VipPayView extends BaseView {
    void onSuccess(Object data);
}
