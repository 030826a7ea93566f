package app.core.main.task.listener;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.TaskDetailsActivity;

import app.activity.callback.TaskDetailsFilterClickListener;
import app.util.AppHelper;
import app.util.UiUtils;

/**
 * Items of the detail page's title-right menu. Every tap closes the menu first; then share picks
 * an IM contact to send the task to, report reports the task, refresh loads the page again and
 * complain reports the publisher, and block (屏蔽, signed in) opens the block menu. The cancel item
 * cancels the sign-up of a taken order or deletes the record of a timed-out one (it shows only then).
 * Share, report, complain and block need the task to be loaded. Their screens are named by class
 * name, so this menu does not need them to be built. The block item is not among the binding's
 * items: this listener takes it on itself.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
    public final TaskDetailsActivity activity;
    public final PopupWindow window;
    public final View shareView;
    public final TaskDetailsActivity target;
    public final View reportView;
    public final View refreshView;
    public final View complainView;
    public final View blockView;

    public MoreMenuClickListener(TaskDetailsActivity activity, PopupWindow window, View shareView, TaskDetailsActivity target,
                                 View reportView, View refreshView, View complainView) {
        this.activity = activity;
        this.window = window;
        this.shareView = shareView;
        this.target = target;
        this.reportView = reportView;
        this.refreshView = refreshView;
        this.complainView = complainView;
        this.blockView = window.getContentView().findViewById(R.id.more_filter_tv);
        blockView.setOnClickListener(this);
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
        } else if (v == blockView) {
            if (AppHelper.checkLogin(activity)) showFilterMenu();
        } else {
            target.confirmCancel();
        }
    }

    /**
     * The block menu: this task (ID), its project (NAME) and its publisher (OWNER), each lifted when
     * task/userBan/checkTask said it is on (banInfo) and applied otherwise, and the block management
     * screen.
     */
    public void showFilterMenu() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_task_filter, null, false);
        PopupWindow popup = UiUtils.createPopupWindow(activity, popupView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.showAtLocation(target.rootView, Gravity.BOTTOM, 0, 0);
        boolean idFlag = target.banInfo != null && target.banInfo.getBooleanValue("idBan");
        boolean nameFlag = target.banInfo != null && target.banInfo.getBooleanValue("nameBan");
        boolean ownerFlag = target.banInfo != null && target.banInfo.getBooleanValue("ownerBan");
        TextView idView = popupView.findViewById(R.id.filter_id_tv);
        TextView nameView = popupView.findViewById(R.id.filter_name_tv);
        TextView ownerView = popupView.findViewById(R.id.filter_owner_tv);
        View manageView = popupView.findViewById(R.id.filter_manage_tv);
        idView.setText(idFlag ? "取消屏蔽此任务" : "屏蔽此任务");
        nameView.setText(nameFlag ? "取消屏蔽此项目" : "屏蔽此项目");
        ownerView.setText(ownerFlag ? "取消屏蔽此悬赏主" : "屏蔽此悬赏主");
        TaskDetailsFilterClickListener listener = new TaskDetailsFilterClickListener(target, popup, idView, idFlag,
                nameView, nameFlag, ownerView, ownerFlag, manageView);
        idView.setOnClickListener(listener);
        nameView.setOnClickListener(listener);
        ownerView.setOnClickListener(listener);
        manageView.setOnClickListener(listener);
        popupView.findViewById(R.id.cancel).setOnClickListener(view -> popup.dismiss());
    }
}
