/*
 * The task page for state 1, titled as the showing list. Tapping a row opens
 * ManagerCenterActivity. onChildClick sends each button type in a row to a dialog or screen, and
 * the dialog listeners call RefundPresenter. After a presenter message, showRefundMessage posts
 * EventBus events: a user refresh after add-money or refresh success, and list reloads for the
 * stop and display states after a pause or resume. TaskListFragment.onMsg then reloads whichever
 * of those pages matches. Error code 1111 leads to the refresh-package purchase screen.
 */
package app.task.manage.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.activity.RefreshPackageActivity;
import com.zx.core.code.activity.ToppingPackageActivity;
import com.zx.core.code.dialog.AA_MainPageToppingDialog;

import app.callback.ResultCallback;
import app.base.BaseRecyclerAdapter;
import app.util.ActivityNavigator;
import app.util.AppHelper;
import app.project.core.main.adapter.task.TaskManagerAdapter;
import com.app.client.main.presenter.refund.RefundPresenter;
import app.feedback.ui.ConfirmDialog;
import app.feedback.ui.InputDialog;
import app.entity.TaskStats;
import app.helper.EventMessage;
import app.project.core.main.helper.TaskHelper;
import app.project.core.main.state.TaskStatus2;
import app.util.StrUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class TaskManagerFragment extends TaskListFragment {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The value 1 is the state used in this page's list query and matched against reload events
     * and updated rows.
     */
    @Override
    public Integer getTaskState() {
        return 1;
    }

    /**
     * The position is saved before the screen opens, so a later item-update event can re-fetch
     * this row. The task's state and id go to ManagerCenterActivity as extras.
     */
    @Override
    public void onItemClick(int position, Object data) {
        this.position = position;
        Intent intent = new Intent(getContext(), ManagerCenterActivity.class);
        intent.putExtra("state", getTaskState());
        intent.putExtra("taskId", ((TaskStats) dataList.get(position)).getTask().getId());
        startActivity(intent);
    }

    @Override
    public void onRequestError(int code, String function) {
        super.onRequestError(code, function);
        // Base error handling runs first. Code 1111 then adds a toast and opens
        // RefreshPackageActivity.
        if (code == 1111) {
            AppHelper.showBottomInfoToast("刷新包次数不足，请先购买！");
            startActivity(new Intent(getContext(), RefreshPackageActivity.class));
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskManagerAdapter(getContext());
    }

    @Override
    public CharSequence getTitle() {
        return "展示中";
    }

    @Override
    public CharSequence getTipsText() {
        return "使用置顶和刷新，获得更多浏览曝光量";
    }

    @Override
    public void showRefundMessage(String msg, String type) {
        // The base call cancels loading, shows the toast and re-fetches by type. msg is
        // dereferenced here with equals, so it must not be null.
        super.showRefundMessage(msg, type);
        if (msg.equals(getString(R.string.app_add_money_success)) ||
                msg.equals(AppHelper.getAppString(R.string.app_refresh_success))) {
            StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
        }

        // Both the stop page and the display page are told to reload, because a pause or resume
        // moves the task from one of those lists to the other.
        if (AppHelper.getAppString(R.string.pick_stop).equals(msg) ||
                AppHelper.getAppString(R.string.pick_start).equals(msg)) {
            EventBus.getDefault().post(new EventMessage(
                    "REQUEST_UPDATE_DATA_TASK_MANAGER_LIST",
                    TaskStatus2.TASK_STATE_STOP));
            EventBus.getDefault().post(new EventMessage(
                    "REQUEST_UPDATE_DATA_TASK_MANAGER_LIST",
                    TaskStatus2.TASK_STATE_DISPLAY));
        }
    }

    /**
     * Types that match no branch, including the final else branch's own checks, do nothing except
     * record the position.
     */
    @Override
    public void onChildClick(View view, String type, int position, Object data) {
        this.position = position;
        TaskStats task = (TaskStats) data;
        if (type.equals("check")) {
            TaskHelper.openTaskCheck(getContext(), task);
        } else if (type.equals("top")) {
            Context context = getContext();
            // A detached fragment has no context, and requireNonNull throws in that case. The cast
            // requires the context to be an Activity, because the topping dialog is built on one.
            Objects.requireNonNull(context);
            Activity activity = (Activity) context;
            AA_MainPageToppingDialog dialog = new AA_MainPageToppingDialog(activity);
            dialog.setOnClickListener(new ToppingTimeDialogListener(this, dialog, task));
            dialog.show();
        } else if (type.equals("refresh")) {
            ConfirmDialog refreshDialog = AppHelper.createRefreshDialog(getContext());
            refreshDialog.listener = new RefreshDialogListener(this, refreshDialog, task);
            refreshDialog.show();
        } else if (type.equals("redpack")) {
            ActivityNavigator.start(getContext(), ToppingPackageActivity.class);
        } else if (type.equals("addmoney")) {
            // The amount field gets TaskHelper.applyInputLimit with 2 before
            // AddMoneyDialogListener takes over the buttons.
            InputDialog moneyDialog = AppHelper.createRewardDialog(getContext());
            EditText amountInput = moneyDialog.input;
            TaskHelper.applyInputLimit(amountInput, 2);
            moneyDialog.listener = new AddMoneyDialogListener(this, moneyDialog, amountInput, task);
            moneyDialog.show();
        } else if (type.equals("count")) {
            InputDialog countDialog = AppHelper.createAddAmountDialog(getContext());
            countDialog.listener = new InputDialog.ChoiceListener() {
                @Override
                public void onConfirm(int choice) {
                    if (choice == 2) {
                        countDialog.dismiss();
                    } else if (choice == 1) {
                        EditText countInput = countDialog.input;
                        if (TaskHelper.isEmptyInput(countInput)) {
                            AppHelper.showBottomDarkToast("请输入数量");
                            return;
                        }
                        int count = Integer.parseInt(countInput.getText().toString());
                        if (count < 5) {
                            AppHelper.showBottomInfoToast("请至少增加5个名额");
                            return;
                        }
                        ((RefundPresenter) presenter).refundCount("" + task.getTask().getId(), count);
                        countDialog.dismiss();
                    }
                }
            };
            countDialog.show();
        } else if (type.equals("fast")) {
            // showTips builds the confirm dialog and passes it back through the callback; the
            // listener is attached there, before show().
            AppHelper.showTips(getContext(), task, new ResultCallback() {
                @Override
                public void onResult(Object obj) {
                    ConfirmDialog fastDialog = (ConfirmDialog) obj;
                    fastDialog.listener = new FastRefreshDialogCallback(TaskManagerFragment.this, task, fastDialog);
                    fastDialog.show();
                }
            });
        } else {
            boolean isStop = type.equals("stop");
            boolean pause = true;
            if (isStop) {
                Context context = getContext();
                ConfirmDialog stopDialog = new ConfirmDialog(context);
                stopDialog.titleView.setText("提示");
                // A task that is already stopped gets the resume wording and sends true; any
                // other state is treated as a pause and sends false.
                if (task.getTask().getState().intValue() == TaskStatus2.TASK_STATE_STOP.getState()) {
                    pause = false;
                }
                if (pause) {
                    stopDialog.messageView.setText("任务暂停后将不再对外展示。\n请确定是否暂停？");
                } else {
                    stopDialog.messageView.setText("任务恢复后将对外展示。\n请确定是否恢复？");
                }
                stopDialog.messageView.setGravity(Gravity.CENTER);
                String confirmText = "确定" + (pause ? "暂停" : "恢复");
                stopDialog.confirmView.setText(confirmText);
                // The anonymous listener can only capture effectively final locals and pause is
                // reassigned above, so its final value is copied here. Pausing therefore sends
                // false and resuming sends true.
                boolean confirmedPause = pause;
                stopDialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onDialogChoice(int choice) {
                        if (choice == 2) {
                            ((RefundPresenter) presenter).setRefundFlag("" + task.getTask().getId(), !confirmedPause);
                        }
                        // The dialog closes for every choice, after the request when choice is 2.
                        stopDialog.dismiss();
                    }
                };
                stopDialog.show();
            } else if (type.equals("refresh_package")) {
                Context context = getContext();
                startActivity(new Intent(context, RefreshPackageActivity.class));
            } else if (type.equals("timer_recommend")) {
                // timer_recommend and auto_refresh open the same refresh-settings screen for the
                // task, with mode 1 and mode 2 respectively.
                TaskHelper.openRefreshSetting(getContext(), task.getTask().getId(), 1);
            } else if (type.equals("auto_refresh")) {
                TaskHelper.openRefreshSetting(getContext(), task.getTask().getId(), 2);
            }
        }
    }
}
