/*
 * Lists paused tasks with a search header and sends each row action to its own flow. The flows are
 * the detail view, the top placement dialog, refresh confirmation, the package screens, raising
 * the reward or the number of places, fast refresh tips, pause or resume, and timed refresh
 * settings. Dialog results go either to helper callbacks that get this page and the row's
 * TaskStats, or to RefundPresenter methods. showRefundMessage asks both the stopped and the
 * displayed lists to update when the message matches one of two string resources.
 */
package app.task.manage.status;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.activity.RefreshPackageActivity;
import com.zx.core.code.activity.ToppingPackageActivity;
import com.zx.core.code.dialog.AA_MainPageToppingDialog;

import org.greenrobot.eventbus.EventBus;

import app.adapter.task.StoppedTaskAdapter;
import app.constant.TaskStatus;
import app.feedback.ui.ConfirmDialog;
import app.feedback.ui.InputDialog;
import app.entity.TaskStats;
import app.util.AppHelper;
import app.project.core.main.helper.TaskHelper;
import app.helper.EventMessage;
import com.app.client.main.presenter.refund.RefundPresenter;
import app.base.BaseRecyclerAdapter;
import app.util.ActivityNavigator;
import app.util.UiUtils;

import java.math.BigDecimal;

import static app.constant.TaskStatus.TASK_STATE_STOP;

public class StoppedTaskPage extends TaskListFragment{
    public static final int NO_VALUE = 0;
    /**
     * Opens ManagerCenterActivity for the task that dataList holds at this position, passing this
     * page's state.
     */
    @Override
    public void onItemClick(int position, Object data) {
        this.position = position;
        Intent it = new Intent(getContext(), ManagerCenterActivity.class);
        it.putExtra("state", getTaskState());
        it.putExtra("taskId", ((TaskStats) dataList.get(position)).getTask().getId());
        startActivity(it);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new StoppedTaskAdapter(getContext());
    }

    @Override
    public boolean hasSearchHeader() {
        return true;
    }

    @Override
    public CharSequence getTitle() {
        return TASK_STATE_STOP.getStateStr();
    }

    /**
     * After the base handling, the message is compared with two string resources. On a match, two
     * REQUEST_UPDATE_DATA_TASK_MANAGER_LIST events are posted, one carrying TASK_STATE_STOP and
     * one carrying TASK_STATE_DISPLAY.
     */
    @Override
    public void showRefundMessage(String msg, String taskId) {
        super.showRefundMessage(msg, taskId);
        if (UiUtils.getString(2131755367).equals(msg)||UiUtils.getString(2131755365).equals(msg)) {
            EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TASK_STATE_STOP));
            EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TaskStatus.TASK_STATE_DISPLAY));
        }
    }

    @Override
    public Integer getTaskState() {
        return TASK_STATE_STOP.getState();
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        this.position = position;
        TaskStats stats = (TaskStats) data;
        // Action names are matched exactly and case-sensitively. An unmatched action only records
        // the position.
        if (action.equals("check")) {
            AppHelper.openTaskDetailView(getContext(), stats.getTask().getId());
        } else if (action.equals("top")) {
            // The context is cast to Activity, so this page must be hosted by an Activity.
            AA_MainPageToppingDialog dialog = new AA_MainPageToppingDialog((Activity) getContext());
            dialog.setOnClickListener(new ToppingDialogListener(this, dialog, stats));
            dialog.show();
        } else if (action.equals("refresh")) {
            ConfirmDialog dialog = UiUtils.createRefreshDialog(getContext());
            dialog.listener = new RefreshDialogCallback(this, dialog, stats);
            dialog.show();
        } else if(action.equals("redpack")){
            ActivityNavigator.start(getContext(), ToppingPackageActivity.class);
        }
        else if (action.equals("addmoney")) {
            final InputDialog dialog = UiUtils.createRewardDialog(getContext());
            AppHelper.limitDecimalPlaces(dialog.input, 2);
            // Choice 2 only closes the dialog, and choice 1 validates. An empty field or an amount
            // under 0.1 shows a toast and keeps the dialog open. For example, 0.09 is refused and
            // 0.5 is sent.
            dialog.listener = (InputDialog.ChoiceListener) choice -> {
                if (choice == 2) {
                    dialog.dismiss();
                } else if (choice == 1) {
                    EditText input = dialog.input;
                    if (AppHelper.isEmptyText(input)) {
                        UiUtils.showBottomDarkToast("请输入金额");
                        return;
                    }
                    String amt = input.getText().toString();
                    BigDecimal amount = new BigDecimal(amt);
                    if (amount.floatValue() < 0.1F) {
                        UiUtils.showBottomInfoToast("请至少提高0.1元");
                        return;
                    }
                    RefundPresenter presenter = (RefundPresenter) this.presenter;
                    presenter.refundAmount(stats.getTask().getId() + "", amount);
                    dialog.dismiss();
                }
            };
            dialog.show();
        }else if (action.equals("count")) {
            final InputDialog dialog = UiUtils.createAddAmountDialog(getContext());
            dialog.listener = (InputDialog.ChoiceListener) choice -> {
                if (choice == 2) {
                    dialog.dismiss();
                } else if (choice == 1) {
                    EditText input = dialog.input;
                    if (AppHelper.isEmptyText(input)) {
                        UiUtils.showBottomDarkToast("请输入数量");
                        return;
                    }
                    // The count must be at least 5. An entry of 4 shows a toast and keeps the
                    // dialog open, while 5 goes to refundCount with the id as a string.
                    int cnt = Integer.parseInt(input.getText().toString());
                    if (cnt < 5) {
                        UiUtils.showBottomInfoToast("请至少增加5个名额");
                        return;
                    }
                    RefundPresenter presenter = (RefundPresenter) this.presenter;
                    presenter.refundCount(stats.getTask().getId() + "", cnt);
                    dialog.dismiss();
                }
            };
            dialog.show();
        } else if (action.equals("fast")) {
            UiUtils.showFastTips(getContext(), stats, new FastRefreshCallback(this, stats));
        } else if (action.equals("stop")) {
            final ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.titleView.setText("提示");
            // stop is true when the task's state is not TASK_STATE_STOP. The message and the
            // confirm label (确定暂停 or 确定恢复) therefore describe either pausing or resuming.
            boolean stop = !(stats.getTask().getState().intValue()==TASK_STATE_STOP.getState());
            if (stop)
                dialog.messageView.setText("任务暂停后将不再对外展示。\n请确定是否暂停？");
            else
                dialog.messageView.setText("任务恢复后将对外展示。\n请确定是否恢复？");
            dialog.messageView.setGravity(Gravity.CENTER);
            dialog.confirmView.setText("确定"+(stop?"暂停":"恢复"));
            dialog.listener = choice -> {
                if (choice == 2) {
                    RefundPresenter presenter = (RefundPresenter) this.presenter;
                    // Only choice 2 acts, and it passes the inverse of stop: false when pausing a
                    // running task, true when resuming a paused one. The dialog closes on any
                    // choice.
                    presenter.setRefundFlag(stats.getTask().getId()+"", !stop);
                }
                dialog.dismiss();
            };
            dialog.show();
        }else if(action.equals("refresh_package")){

            // Opens the refresh package screen without attaching any task data.
            Intent it = new Intent(getContext(), RefreshPackageActivity.class);
            startActivity(it);

        }else if(action.equals("timer_recommend")){
            // Both timer actions open the refresh setting and differ only in the mode value, 1 or 2.
            TaskHelper.openRefreshSetting(getContext(), stats.getTask().getId(), 1);
        }else if(action.equals("auto_refresh")){
            TaskHelper.openRefreshSetting(getContext(), stats.getTask().getId(), 2);
        }
    }
}
