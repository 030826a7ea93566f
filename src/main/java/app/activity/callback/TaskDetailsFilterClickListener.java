/*
 * Handles taps in the task details filter popup. The constructor records the id, name and owner
 * views, each with a flag, plus a fourth filter view. A click is matched against them by identity.
 * A flagged filter calls cancelFilter on the activity's filterPresenter, an unflagged one calls
 * loadDetail on the TaskSubmitPresenter, each with the matching SearchType and value. The fourth
 * view opens FilterTaskActivity for a result with request code 2.
 */
package app.activity.callback;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.v2.activity.FilterTaskActivity;
import app.enums.SearchType;
import app.task.submit.TaskSubmitPresenter;
import app.util.StrUtils;

public final class TaskDetailsFilterClickListener implements View.OnClickListener {
    public final TaskDetailsActivity activity;
    /**
     * Each flag belongs to the view before it and decides between cancelling and loading that
     * filter. The flags are fixed when the listener is built.
     */
    public final PopupWindow popup; public final View idView; public final boolean idFlag; public final View nameView; public final boolean nameFlag; public final View ownerView; public final boolean ownerFlag; public final View filterView;

    public TaskDetailsFilterClickListener(TaskDetailsActivity activity,
                                   PopupWindow popup, View idView, boolean idFlag, View nameView, boolean nameFlag, View ownerView, boolean ownerFlag, View filterView) {
        this.activity = activity;
        this.popup = popup;
        this.idView = idView;
        this.idFlag = idFlag;
        this.nameView = nameView;
        this.nameFlag = nameFlag;
        this.ownerView = ownerView;
        this.ownerFlag = ownerFlag;
        this.filterView = filterView;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
        // The loading dialog is shown before a branch is chosen, and only the filterView branch
        // cancels it here. A tap on a view matching none of the four leaves it showing.
        activity.loadingDialog.show();
        if (v == idView) {
            if (idFlag) {
                activity.filterPresenter.cancelFilter(SearchType.ID, activity.taskId);
            } else {
                ((TaskSubmitPresenter) activity.presenter).loadDetail(SearchType.ID, activity.taskId);
            }
        } else if (v == nameView) {
            if (nameFlag) {
                activity.filterPresenter.cancelFilter(SearchType.NAME, activity.task.getName());
            } else {
                ((TaskSubmitPresenter) activity.presenter).loadDetail(SearchType.NAME, activity.task.getName());
            }
        } else if (v == ownerView) {
            if (ownerFlag) {
                // The owner value is the task's userId turned into a string; for example, 1024
                // becomes "1024".
                activity.filterPresenter.cancelFilter(SearchType.OWNER, StrUtils.newBuilder("").append(activity.task.getUserId()).toString());
            } else {
                ((TaskSubmitPresenter) activity.presenter).loadDetail(SearchType.OWNER, StrUtils.newBuilder("").append(activity.task.getUserId()).toString());
            }
        } else if (v == filterView) {
            activity.loadingDialog.cancel();
            // The loading dialog is cancelled first because this branch starts no request. The
            // chosen filter comes back to the activity under request code 2.
            activity.startActivityForResult(new Intent(activity, FilterTaskActivity.class), 2);
        }
    }
}
