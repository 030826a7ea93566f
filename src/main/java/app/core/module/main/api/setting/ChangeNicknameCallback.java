package app.core.module.main.api.setting;

import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** A change made on the account info screen: on success "昵称修改成功", then the screen reloads. */
public class ChangeNicknameCallback extends HttpObserver<String> {
    public final SettingInfoPresenter presenter;

    public ChangeNicknameCallback(SettingInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(String o) {
        if (presenter.view != null) {
            AppHelper.showBottomSuccessToast("昵称修改成功");
            presenter.view.onWeChatBindSuccess();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
    }
}
