/*
 * Lists tasks that were taken off the shelf, with a search header and a tip about the 90-day
 * window. It handles opening a task, re-editing it and deleting it. Re-edit calls
 * RefundPresenter.refundTask, and showRefundTask opens the publish screen in mode 2. When
 * categories are not loaded yet, it waits for them through PackageLoadCallback. Delete asks for
 * confirmation, then subscribes TaskModel.deleteTask through UiUtils.subscribeOnMain with
 * RefundDoneCallback.
 */
package app.task.manage.status;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.core.code.activity.ManagerCenterActivity;

import app.task.audit.TaskAuditAdapter;
import app.config.CategoryHelper;
import app.constant.TaskStatus;
import app.feedback.ui.ConfirmDialog;
import app.entity.TaskStats;
import app.entity.TaskWithSteps;
import app.util.AppHelper;
import app.model.TaskModel;
import com.app.client.main.presenter.refund.RefundDoneCallback;
import com.app.client.main.presenter.refund.RefundPresenter;
import com.app.client.main.presenter.refund.RefundView;
import app.base.BaseRecyclerAdapter;
import app.base.view.BaseView;
import app.util.UiUtils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static app.constant.TaskStatus.TASK_STATE_OFF;

public class OffShelfTaskPage extends TaskListFragment implements RefundView{
    public static final int NO_VALUE = 0;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskAuditAdapter(getContext())   ;
    }

    @Override
    public CharSequence getTitle() {
        return TaskStatus.TASK_STATE_OFF.getStateStr();
    }

    /**
     * super.initViews runs first because header_layout is used right after it. The added tip says
     * that only projects taken down within the last 90 days are shown. The top margin is ten
     * one-dp units in pixels, so it is 30 px when one dp is 3 px.
     */
    @Override
    public void initViews() {
        super.initViews();
        TextView tipView = new TextView(context);
        tipView.setTextSize(10);
        tipView.setTextColor(Color.parseColor("#9FA0A0"));
        tipView.setText("仅保留展示最近90天内下架项目");
        tipView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        lp.topMargin = AppHelper.getOneDpPixels()*10;
        header_layout.addView(tipView, lp);
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    /**
     * The task id comes from dataList at the stored position rather than from the data argument.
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
    public Integer getTaskState() {
        return TASK_STATE_OFF.getState() ;
    }

    @Override
    public void showRefundTask(TaskWithSteps task, TaskStats stats) {
        loadingDialog.cancel();
        CategoryHelper helper = CategoryHelper.INSTANCE;
        if (helper.isLoaded()) {
            AppHelper.openPublishTask(getContext(), helper.getCategory(task.getTask().getCategoryId()), 2, task);
        } else {
            helper.loadCategories(new PackageLoadCallback(this, task));
        }
    }

    /**
     * Only "eEdit" and "delete" are handled; any other action just records the position.
     */
    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        this.position = position;
        TaskStats stats = (TaskStats) data;
        if (action.equals("eEdit")) {
            RefundPresenter presenter = (RefundPresenter) this.presenter;
            presenter.refundTask(stats);
        } else if (action.equals("delete")) {
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.titleView.setText("提示");
            dialog.messageView.setText("确定删除？");
            dialog.confirmView.setText("确定");
            dialog.cancelView.setText("取消");
            // The dialog closes on any choice. On choice 2 the loading text is shown when the
            // presenter has a view, and the delete is sent only when the presenter has a model.
            dialog.listener = choice -> {
                dialog.dismiss();
                if (choice == 2) {
                    RefundPresenter presenter = (RefundPresenter) this.presenter;
                    Integer id = stats.getTask().getId();
                    BaseView taskView = presenter.view;
                    if (taskView != null) {
                        ((RefundView) taskView).showLoading("处理中...");
                    }
                    Object model = presenter.model;
                    if (model != null) {
                        UiUtils.subscribeOnMain(((TaskModel) model).deleteTask(id), new RefundDoneCallback(presenter));
                    }
                }
            };
            dialog.show();
        }
    }

    @Override
    public boolean hasSearchHeader() {
        return true;
    }
}
