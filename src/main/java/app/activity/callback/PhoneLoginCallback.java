/*
 * Sends the phone verification check once a result string arrives. It combines the phone and code
 * fixed at construction with that result and a device id, calls the view's onReload, and
 * subscribes checkMsg on the main thread with a PresenterCallback on the TipsPresenter.
 */
package app.activity.callback;

import com.zx.core.code.activity.PhoneLoginActivity;

import app.base.view.BaseView;
import app.callback.ResultCallback;
import app.util.DeviceIdHelper;
import app.api.TaskApi;
import app.tips.detail.PresenterCallback;
import app.tips.detail.TipsPresenter;
import app.tips.detail.TipsView;
import app.util.UiUtils;

public final class PhoneLoginCallback implements ResultCallback {
  public final PhoneLoginActivity activity;
  public final String phone;
  public final String code;

  public PhoneLoginCallback(PhoneLoginActivity activity, String phone, String code) {
    this.activity = activity;
    this.phone = phone;
    this.code = code;
  }

  @Override
  public final void onResult(Object o) {
    PhoneLoginActivity loginActivity = this.activity;
    String phone = this.phone;
    String code = this.code;
    // The result must be a String or null, or this cast throws.
    String result = (String) o;
    TipsPresenter  tipsPresenter = (TipsPresenter) loginActivity.presenter;
      // The device id is looked up for this activity on each call and sent with the check,
      // together with the fixed final argument "1".
      String rid = DeviceIdHelper.getDeviceId(loginActivity);

    BaseView baseView = tipsPresenter.view;
    if(baseView != null){
      ((TipsView) baseView).onReload();
    }

    UiUtils.subscribeOnMain(
            ((TaskApi) tipsPresenter.model).checkMsg(phone, code, rid, result, "1"),
            new PresenterCallback(tipsPresenter)
    );
  }
}
