package app.core.module.main.api.setting;

import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** A change made on the account info screen: on success "实名信息绑定成功", then the screen reloads. */
public class RealNameCallback extends HttpObserver<String> {
    public final SettingInfoPresenter presenter;

    public RealNameCallback(SettingInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(String o) {
        if (presenter.view != null) {
            AppHelper.showBottomSuccessToast("实名信息绑定成功");
            presenter.view.onWeChatBindSuccess();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
