package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

import app.activity.callback.CopyLinkDialogListener;
import app.activity.callback.ManagerCenterOfflineListener;
import app.activity.callback.OpenLinkClickListener;
import app.api.TaskApi;
import app.constant.TaskStatus;
import app.entity.Task2;
import app.entity.TaskDetail;
import app.entity.TaskStats;
import app.feedback.ui.ConfirmDialog;
import app.helper.EventMessage;
import app.project.core.main.state.TaskStatus2;
import app.util.UiUtils;
import e.a.a.a.n.task.TaskListCallback;
import e.a.a.a.n.task.TaskPresenter;
import e.a.a.a.n.task.TaskView;

import org.greenrobot.eventbus.EventBus;

/**
 * The management screen of one published task (manage tabs' row tap: extras state and taskId;
 * without a taskId it shows the first of the user's published tasks). It shows the task's figures,
 * takes a showing or stopped task off the shelf (ManagerCenterOfflineListener, task/down) and gives
 * the web portal where tasks are managed on a computer (CopyLinkDialogListener, OpenLinkClickListener).
 */
public class ManagerCenterActivity extends BaseActivity<TaskPresenter> implements TaskView {
    public static final String PORTAL_URL = "http://a.portal.example:81";

    /** The tab the screen was opened from (TaskStatus state), or null. */
    public Integer state;
    /** The task the actions act on: the extra, then the task shown. */
    public Integer selectedTaskId;
    public TaskDetail taskDetail;
    /** The task shown (showTask): what the audit list opens with. */
    public TaskStats taskStats;

    public TextView task_title_tv;
    public TextView task_state_tv;
    public TextView task_money_tv;
    public TextView task_stock_tv;
    public TextView running_tv;
    public TextView wait_audit_tv;
    public TextView off_shelf_tv;
    public TextView portal_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_center;
    }

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("state")) {
            state = getIntent().getIntExtra("state", 0);
        }
        if (getIntent().hasExtra("taskId")) {
            selectedTaskId = getIntent().getIntExtra("taskId", 0);
        }
        task_title_tv = findViewById(R.id.task_title_tv);
        task_state_tv = findViewById(R.id.task_state_tv);
        task_money_tv = findViewById(R.id.task_money_tv);
        task_stock_tv = findViewById(R.id.task_stock_tv);
        running_tv = findViewById(R.id.running_tv);
        wait_audit_tv = findViewById(R.id.wait_audit_tv);
        off_shelf_tv = findViewById(R.id.off_shelf_tv);
        portal_tv = findViewById(R.id.portal_tv);
        portal_tv.setText(PORTAL_URL);
        off_shelf_tv.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        off_shelf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(ManagerCenterActivity.this);
                dialog.titleView.setText("提示");
                dialog.messageView.setText("确定下架该任务？");
                dialog.confirmView.setText("确定下架");
                dialog.listener = new ManagerCenterOfflineListener(ManagerCenterActivity.this, dialog);
                dialog.show();
            }
        });
        portal_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(ManagerCenterActivity.this);
                dialog.titleView.setText("电脑端管理");
                dialog.messageView.setText("请在电脑浏览器中打开\n" + PORTAL_URL);
                dialog.confirmView.setText("复制链接");
                dialog.listener = new CopyLinkDialogListener(ManagerCenterActivity.this, PORTAL_URL);
                dialog.show();
            }
        });
        findViewById(R.id.open_portal_tv).setOnClickListener(new OpenLinkClickListener(this, PORTAL_URL));
        // The task's automatic replies to its workers' common questions.
        findViewById(R.id.auto_reply_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTaskId != null) {
                    startActivity(new android.content.Intent(ManagerCenterActivity.this,
                            com.zx.core.code.v2.activity.TaskAutoReplyActivity.class).putExtra("taskId", String.valueOf(selectedTaskId)));
                }
            }
        });
        // The running count opens the users doing the task shown; nothing happens before it loads.
        running_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskStats != null) {
                    startActivity(new Intent(ManagerCenterActivity.this, RunningTaskUserListActivity.class)
                            .putExtra("taskManager", taskStats));
                }
            }
        });
        // The waiting-audit count opens the audit list of the task shown; nothing happens before it loads.
        wait_audit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskStats != null) {
                    app.util.AppHelper.openTaskCheckList(ManagerCenterActivity.this, taskStats);
                }
            }
        });
    }

    @Override
    public void onInitData() {
        loadTask();
    }

    /** The task of selectedTaskId, or with none the first of the user's tasks in state. */
    public void loadTask() {
        if (presenter == null || presenter.model == null) {
            return;
        }
        showLoading(getString(R.string.task_loading));
        UiUtils.subscribeOnMain(((TaskApi) presenter.model).getPublishList(
                selectedTaskId == null ? state : null, null, selectedTaskId, 1, 1), new TaskListCallback(presenter));
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void showError(int code, String message) {
        loadingDialog.cancel();
        UiUtils.showBottomInfoToast(message);
    }

    @Override
    public void showTask(TaskStats stats) {
        loadingDialog.cancel();
        taskStats = stats;
        Task2 task = stats.getTask();
        selectedTaskId = task.getId();
        task_title_tv.setText(task.getTitle());
        TaskStatus status = stateOf(task.getState());
        task_state_tv.setText(status == null ? "" : status.getStateStr());
        task_money_tv.setText("单价：" + task.getMoney() + "元");
        task_stock_tv.setText("剩余：" + task.getCurrentStock() + "/" + task.getMaxStock());
        running_tv.setText("进行中：" + stats.getRunningCount());
        wait_audit_tv.setText("待审核：" + stats.getWaitAuditCount());
        // Only a task on show or stopped can be taken off the shelf.
        off_shelf_tv.setVisibility(status == TaskStatus.TASK_STATE_DISPLAY || status == TaskStatus.TASK_STATE_STOP
                ? View.VISIBLE : View.GONE);
    }

    /** The task is off the shelf: the manage lists of its old state and of the off-shelf tab reload. */
    @Override
    public void showDone() {
        loadingDialog.cancel();
        UiUtils.showBottomSuccessToast("下架成功");
        if (state != null) {
            EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TaskStatus2.getState(state)));
        }
        EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TaskStatus2.CARED_OFF));
        requestUserUpdate();
        loadTask();
    }

    @Override
    public void showDetail(TaskDetail taskDetail, int position) {
        loadingDialog.cancel();
        this.taskDetail = taskDetail;
    }

    private static TaskStatus stateOf(Integer state) {
        if (state == null) {
            return null;
        }
        for (TaskStatus value : TaskStatus.values()) {
            if (value.getState() == state && value.getStateStr() != null) {
                return value;
            }
        }
        return null;
    }
}
