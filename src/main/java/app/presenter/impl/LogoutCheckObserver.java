/*
 * Passes the server's cancellation check to the logout screen as it is, so the screen itself reads
 * permit and reasons; a failed request goes to onRequestFailed instead.
 */
package app.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** Whether the account may be cancelled now: {permit, reasons[]} goes to the view. */
public class LogoutCheckObserver extends HttpObserver<JSONObject> {
    public final LogoutPresenter presenter;

    public LogoutCheckObserver(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject result) {
        if (presenter.view != null) {
            // No field is checked here; the whole object is forwarded.
            presenter.view.onCancelCheckResult(result);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onRequestFailed(code, errorMsg);
        }
    }
}
