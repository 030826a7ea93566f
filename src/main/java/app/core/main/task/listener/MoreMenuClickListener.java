package app.core.main.task.listener;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

import com.zx.core.code.activity.TaskDetailsActivity;

/**
 * Items of the detail page's title-right menu. Every tap closes the menu first; then share picks
 * an IM contact to send the task to, report reports the task, refresh loads the page again and
 * complain reports the publisher. The cancel item cancels the sign-up of a taken order or deletes
 * the record of a timed-out one (it shows only then). Share, report and complain need the task to be loaded. Their screens are named by class name, so this menu does
 * not need them to be built.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
    public final TaskDetailsActivity activity;
    public final PopupWindow window;
    public final View shareView;
    public final TaskDetailsActivity target;
    public final View reportView;
    public final View refreshView;
    public final View complainView;

    public MoreMenuClickListener(TaskDetailsActivity activity, PopupWindow window, View shareView, TaskDetailsActivity target,
                                 View reportView, View refreshView, View complainView) {
        this.activity = activity;
        this.window = window;
        this.shareView = shareView;
        this.target = target;
        this.reportView = reportView;
        this.refreshView = refreshView;
        this.complainView = complainView;
        TextView cancelView = window.getContentView().findViewById(R.id.cancel);
        String cancelText = target.cancelItemText();
        cancelView.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
        cancelView.setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (v == refreshView) {
            target.refresh();
            return;
        }
        if (target.task == null) {
            return;
        }
        if (v == shareView) {
            // type 1: the conversation list picks the contact the task is shared with
            Intent intent = new Intent().setClassName(activity, "com.zx.core.code.activity.MsgActivity");
            intent.putExtra("type", 1);
            intent.putExtra("task", target.task);
            activity.startActivity(intent);
        } else if (v == reportView) {
            Intent intent = new Intent().setClassName(activity, "com.zx.core.code.v2.activity.ReportTaskActivity");
            intent.putExtra("task", target.task);
            activity.startActivity(intent);
        } else if (v == complainView) {
            Intent intent = new Intent().setClassName(activity, "com.zx.core.code.v2.activity.ReportUserActivity");
            intent.putExtra("userId", "" + target.task.getUserId());
            activity.startActivity(intent);
        } else {
            target.confirmCancel();
        }
    }
}
