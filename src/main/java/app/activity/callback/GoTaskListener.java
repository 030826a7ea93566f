package app.activity.callback;

import android.app.Dialog;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.WithdrawalActivity;

import app.helper.EventMessage;
import app.kit.android.base.ui.BaseDialog;
import app.util.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;

/** "去做任务赚钱": closes the dialog and goes to the reward hall (main tab 1) to sign up for tasks. */
public final class GoTaskListener implements BaseDialog.DialogClickListener {
    public final WithdrawalActivity activity;

    public GoTaskListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
        ActivityNavigator.start(activity, MainActivity.class);
    }
}
