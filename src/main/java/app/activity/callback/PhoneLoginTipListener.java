/*
 * Ignores the delivered result and opens a new AppealDialog on the phone login activity each time
 * it is called.
 */
package app.activity.callback;

import com.zx.core.code.activity.PhoneLoginActivity;

import app.callback.ResultCallback;
import app.feedback.ui.AppealDialog;

public final class PhoneLoginTipListener implements ResultCallback {
  public final PhoneLoginActivity activity;

  public PhoneLoginTipListener(PhoneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object o) {
    PhoneLoginActivity loginActivity = this.activity;
    new AppealDialog(loginActivity).show();
  }
}
