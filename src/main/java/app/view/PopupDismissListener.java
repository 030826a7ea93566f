package app.view;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** Undoes the dimming of a popup window (AppHelper.createPopupWindow): the activity's window alpha goes back to 1. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Activity activity;

    public PopupDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
