/*
 * Confirm-dialog listener for the manager center that copies a fixed portal address to the
 * clipboard and shows a confirming toast, for any choice index the dialog reports.
 */
package app.activity.callback;

import com.zx.core.code.activity.ManagerCenterActivity;

import common.util.CommonUtils;
import app.feedback.ui.ConfirmDialog;
import app.util.UiUtils;

public class CopyLinkDialogListener implements ConfirmDialog.ConfirmListener {
    public final ManagerCenterActivity activity;

    public CopyLinkDialogListener(ManagerCenterActivity activity, String url) {
        this.activity = activity;
    }

    @Override
    public void onDialogChoice(int index) {
        CommonUtils.copyToClipboard(activity, "http://a.portal.example:81");
        UiUtils.showBottomSuccessToast("已复制链接");
    }
}
