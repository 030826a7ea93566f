package app.core.module.main.api.setting;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.presenter.BaseTaskPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Presenter of the account info screen. Once the screen holds it (the next main-loop turn after it
 * is made), the screen renders its cached account and the row permissions are loaded from the
 * "UserInfoConfig" config.
 */
public class SettingInfoPresenter extends BaseTaskPresenter<SettingInfoView> {

    public SettingInfoPresenter(SettingInfoView view) {
        super(view);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isDetached()) return;
            this.view.showUploadingDialog();
            loadPermissions();
        });
    }

    /** GET user/getUserInfoDetail: the refreshed account goes to onUserInfoUpdated. */
    public void loadUserInfo() {
        if (model != null) {
            AppHelper.subscribeOnMain(model.getUserInfoDetail(), new UserInfoCallback(this));
        }
    }

    public void loadPermissions() {
        if (model == null) return;
        AppHelper.subscribeOnMain(model.getSystemConfigJson("UserInfoConfig"), new HttpObserver<JSON>() {
            @Override
            public void onSuccess2(JSON config) {
                if (view != null && config instanceof JSONObject) view.updatePermissions((JSONObject) config);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }
}
