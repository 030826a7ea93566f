package app.helper;

import android.content.Context;
import android.view.Gravity;

import app.callback.ResultCallback;
import app.entity.TaskStats;
import app.feedback.ui.ConfirmDialog;

/**
 * Builds the fast-audit confirm dialog of a task once the tips text is known and hands it, not
 * yet shown, to callback (which sets its listener and shows it). A task on normal audit
 * (auditFast 0) is offered fast audit with the configured tips; a task on fast audit is offered
 * to switch it off.
 */
public final class TipsCallback {
    public final Context context;
    public final TaskStats item;
    public final ResultCallback<ConfirmDialog> callback;

    public TipsCallback(Context context, TaskStats item, ResultCallback<ConfirmDialog> callback) {
        this.context = context;
        this.item = item;
        this.callback = callback;
    }

    public void onTips(String tips) {
        Integer auditFast = item.getTask().getAuditFast();
        boolean open = auditFast == null || auditFast == 0;
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.titleView.setText("提示");
        dialog.messageView.setText(open ? tips : "确定关闭快速审核？");
        dialog.messageView.setGravity(Gravity.CENTER);
        dialog.confirmView.setText(open ? "开启快速审核" : "关闭快速审核");
        callback.onResult(dialog);
    }
}
