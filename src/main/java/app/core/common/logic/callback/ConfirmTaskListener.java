/*
 * Confirm handler of the red-pack dialog: it closes the dialog and asks the screen's presenter to
 * pull the task's red pack. The outcome comes back through the screen's view methods.
 */
package app.core.common.logic.callback;

import android.app.Dialog;
import android.view.View;

import com.zx.core.code.activity.EverydayMoneyActivity;

import app.core.common.logic.api.money.EverydayMoneyPresenter;
import app.entity.RedPackDetail;

/** The red-pack dialog's confirm: closes the dialog and pulls the task's red pack. */
public final class ConfirmTaskListener implements View.OnClickListener {
    public final EverydayMoneyActivity activity;
    public final RedPackDetail task;
    public final Dialog dialog;

    public ConfirmTaskListener(EverydayMoneyActivity activity, RedPackDetail task, Dialog dialog) {
        this.activity = activity;
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the pull starts; the pull casts the screen's presenter, so that
        // presenter must be an EverydayMoneyPresenter.
        dialog.dismiss();
        ((EverydayMoneyPresenter) activity.presenter).pullRedPacket(task);
    }
}
