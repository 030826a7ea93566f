/*
 * Dialog click handler on the settings screen that, for any button, posts a
 * REQUEST_MAIN_SWITCH_FRAGMENT event with value 1 on the default EventBus and then starts
 * MainActivity.
 */
package app.activity.callback;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.SettingInfoActivity;
import app.helper.EventMessage;
import app.kit.android.base.ui.BaseDialog;
import app.util.ActivityNavigator;

public final class MainSwitchDialogListener implements BaseDialog.DialogClickListener {
    public final SettingInfoActivity activity;

    public MainSwitchDialogListener(SettingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(Dialog dialog, int which) {
        // The event is posted before MainActivity is started, and this handler does not dismiss
        // the dialog itself.
        EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
        ActivityNavigator.start(activity, MainActivity.class);
    }
}
