package app.core.common.logic.api.welfare;

import android.text.TextUtils;

import app.util.UiUtils;
import net.rentarex.HttpObserver;

/**
 * The answer to a daily task's reward claim. Success goes to onRewardReceived; a failure shows the
 * server's message and goes to onLoadFailed.
 */
public class ClaimRewardCallback extends HttpObserver<Object> {
    public final EverydayWelfarePresenter presenter;

    public ClaimRewardCallback(EverydayWelfarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object responseBody) {
        if (presenter.view != null) {
            presenter.view.onRewardReceived(responseBody);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            UiUtils.showBottomInfoToast(errorMsg);
        }
        if (presenter.view != null) {
            presenter.view.onLoadFailed(code, errorMsg);
        }
    }
}
