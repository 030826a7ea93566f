/*
 * Lists tasks that failed review and handles their row actions: opening the task in
 * ManagerCenterActivity, re-editing, applying for a refund, raising the reward and filing a
 * complaint. Re-edit shows a loading dialog and calls RefundPresenter.refundTask. showRefundTask
 * then cancels that dialog and opens the publish screen with the task. A confirmed refund
 * subscribes TaskModel.applyRefund through UiUtils.subscribeOnMain with RefundSuccessCallback.
 * showRefundMessage posts a user update event when the text reports a successful refund.
 */
package app.task.manage.status;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.adapter.taskmanage.TaskManagerFailAdapter;

import org.greenrobot.eventbus.EventBus;

import app.config.CategoryHelper;
import app.feedback.ui.ConfirmDialog;
import app.feedback.ui.InputDialog;
import app.entity.TaskStats;
import app.entity.TaskWithSteps;
import app.feedback.dialog.FeedbackDialog;
import app.util.AppHelper;
import app.helper.EventMessage;
import app.model.TaskModel;
import com.app.client.main.presenter.refund.RefundSuccessCallback;
import com.app.client.main.presenter.refund.RefundPresenter;
import com.app.client.main.presenter.refund.RefundView;
import app.base.BaseRecyclerAdapter;
import app.base.view.BaseView;
import app.util.UiUtils;

import java.math.BigDecimal;

import static app.constant.TaskStatus.TASK_STATE_FAIL;

public class FailedTaskPage extends TaskListFragment{
    public static final int NO_VALUE = 0;

    /**
     * Cancels the loading dialog raised by the re-edit action, then opens the publish screen with
     * the task and the category found by its category id.
     */
    @Override
    public void showRefundTask(TaskWithSteps task, TaskStats stats){
        loadingDialog.cancel();
        CategoryHelper helper = CategoryHelper.INSTANCE;
        // The re-edit dialog needs the task's category. If categories are not loaded yet,
        // CategoryLoadCallback continues with the same task once they arrive. This page passes
        // mode 1, and the off-shelf page passes 2.
        if (helper.isLoaded()){
            AppHelper.openPublishTask(getContext(), helper.getCategory(task.getTask().getCategoryId()), 1, task);
        }else
            helper.loadCategories(new CategoryLoadCallback(this, task));
    }

    /**
     * Opens ManagerCenterActivity with this page's state and the task id. The id is read from
     * dataList at the given position, not from the data argument, so position must index the
     * current list.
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
        return new TaskManagerFailAdapter(getContext());
    }

    @Override
    public CharSequence getTitle() {
        return "审核失败";
    }

    @Override
    public CharSequence getTipsText() {
        return "若项目单价过低被拒，可加价后，点击“重新编辑”申请发布~";
    }

    @Override
    public Integer getTaskState() {
        return TASK_STATE_FAIL.getState() ;
    }

    /**
     * The base handling runs first. After it, only the exact text 退款成功！ (refund succeeded) posts
     * REQUEST_USER_UPDATE, with no payload; any other message posts nothing.
     */
    @Override
    public void showRefundMessage(String arg, String taskId) {
        super.showRefundMessage(arg, taskId);
        if (arg.equals("退款成功！"))
            EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));
    }

    /**
     * Each branch checks that action is not null, so a null or unknown action only records the
     * position.
     */
    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        this.position = position;
        TaskStats stats = (TaskStats) data;

        if (action != null && action.equals("reedit")) {
            loadingDialog.show();
            loadingDialog.setMessage("正在拉取数据..");
            // The inherited presenter is cast to RefundPresenter, so this page needs one.
            // showRefundTask cancels the loading dialog shown above when it runs.
            RefundPresenter presenter = (RefundPresenter) this.presenter;
            presenter.refundTask((TaskStats) dataList.get(position));
        } else if (action != null && action.equals("apply_refund")) {
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.titleView.setText("提示");
            dialog.messageView.setText("确认申请退款？");
            dialog.confirmView.setText("确认");
            dialog.cancelView.setText("取消");
            // The dialog closes on any choice, and only choice 2 sends the refund request. The
            // loading text appears only while the presenter still has a view.
            dialog.listener = choice -> {
                dialog.dismiss();

                if (choice == 2) {
                    RefundPresenter presenter = (RefundPresenter) this.presenter;
                    Integer id = stats.getTask().getId();
                    BaseView taskView = presenter.view;
                    if (taskView != null) {
                        ((RefundView) taskView).showLoading("正在申请...");
                    }
                    UiUtils.subscribeOnMain(((TaskModel) presenter.model).applyRefund(id), new RefundSuccessCallback(presenter, id));
                }
            };
            dialog.show();
        } else if (action != null && action.equals("addMoney_tv")) {
            final InputDialog dialog = UiUtils.createRewardDialog(getContext());
            AppHelper.limitDecimalPlaces(dialog.input, 2);
            // Choice 2 only closes the dialog. Choice 1 validates the amount and keeps the dialog
            // open when the input is refused.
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
                    // The amount is compared as a float. For example, 0.05 is refused with a
                    // toast, while 0.1 passes because it converts to the same float as 0.1F.
                    if (amount.floatValue() < 0.1F) {
                        UiUtils.showBottomInfoToast("请至少提高0.1元");
                        return;
                    }
                    RefundPresenter presenter = (RefundPresenter) this.presenter;
                    // The task id is sent as a string, so 57 becomes "57". The dialog closes only
                    // after the presenter has the request.
                    presenter.refundAmount(stats.getTask().getId() + "", amount);
                    dialog.dismiss();
                }
            };
            dialog.show();
        } else if (action != null && action.equals("feedback")) {
            // 投诉
            FeedbackDialog dialog = new FeedbackDialog(getActivity());
            dialog.setFeedbackType(stats.getTask().getId());
            // The feedback dialog closes only through onSuccess, and its type is set from the task
            // id.
            dialog.setCallback(new FeedbackDialog.FeedbackCallback() {
                @Override
                public void onSuccess() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
