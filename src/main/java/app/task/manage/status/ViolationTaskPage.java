/*
 * Lists tasks taken down for violations. A row tap opens ManagerCenterActivity with this state and
 * the task id, and the only row action, "check", opens the task detail view.
 */
package app.task.manage.status;

import android.content.Intent;
import android.view.View;

import com.zx.core.code.activity.ManagerCenterActivity;

import app.task.audit.TaskAuditAdapter;
import app.entity.TaskStats;
import app.util.AppHelper;
import app.base.BaseRecyclerAdapter;

import static app.constant.TaskStatus.TASK_STATE_VIOLATION;

public class ViolationTaskPage extends TaskListFragment {

    /**
     * The tip says the platform settles a project taken down for violations after 24 hours.
     */
    @Override
    public CharSequence getTipsText() {
        return "若项目违规下架，官方会在24小时后清算";
    }

    /**
     * The task id is read from dataList at the stored position, not from the data argument.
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
        return TASK_STATE_VIOLATION.getState();
    }

    @Override
    public CharSequence getTitle() {
        return TASK_STATE_VIOLATION.getStateStr();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskAuditAdapter(getContext());
    }

    /**
     * Any action other than "check" only records the position.
     */
    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        this.position = position;
        TaskStats stats = (TaskStats) data;
        if (action.equals("check")) {
            AppHelper.openTaskDetailView(getContext(), stats.getTask().getId());
        }
    }
}
