/*
 * Confirms binding an inviter. The dialog is cancelled on any choice, and only for index 2 is the
 * stored inviter id text parsed and passed to the activity's InviterPresenter.
 */
package app.activity.callback;

import com.zx.core.code.activity.MyInviterActivity;

import app.feedback.ui.ConfirmDialog;
import app.presenter.inviter.InviterPresenter;
import app.util.UiUtils;

public class InviterDialogListener implements ConfirmDialog.ConfirmListener {

    public final MyInviterActivity activity;
    public final ConfirmDialog dialog;
    public final String inviterId;

    public InviterDialogListener(MyInviterActivity activity, ConfirmDialog dialog, String inviterId) {
        this.activity = activity;
        this.dialog = dialog;
        this.inviterId = inviterId;
    }

    @Override
    public void onDialogChoice(int index) {
        dialog.cancel();
        if(index == 2){
            // Null, non-numeric or out-of-int-range ids throw here. That exception, and any thrown
            // by bindInviter, becomes a hint toast instead of a bind request.
            try {
                Integer confirmInviterId = Integer.parseInt(inviterId);
                ((InviterPresenter) activity.presenter).bindInviter(confirmInviterId);
            }catch (Exception e){
                UiUtils.showBottomInfoToast("请输入正确的邀请人ID！");
            }
        }
    }
}
