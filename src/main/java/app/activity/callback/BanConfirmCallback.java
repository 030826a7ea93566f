package app.activity.callback;

import android.app.Activity;

import app.callback.ResultCallback;
import app.feedback.ui.AppealDialog;

/**
 * Confirm ("提交") of the ban notice shown when a login is refused: opens a new AppealDialog over
 * the activity, where the user appeals the ban.
 */
public final class BanConfirmCallback implements ResultCallback<Object> {
    public final Activity activity;

    public BanConfirmCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        new AppealDialog(activity).show();
    }
}
