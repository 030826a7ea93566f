package app.project.core.main.helper;

import app.entity.RedPackDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;

import app.entity.Task;
import app.entity.TaskStats;
import app.util.AppHelper;
import com.zx.core.code.activity.TimerListActivity;

/**
 * Task helpers of the publisher's and worker's pages: reading the amount/keyword inputs of the
 * task-manage dialogs and opening a task's detail page. The work is done by AppHelper.
 */
public final class TaskHelper {
    // openTaskCheck and openRefreshSetting name their screens by class name: the audit list and the
    // timer list are not in the build yet (app.helper.AppHelper.openTaskCheckList/openTimerList).

    private TaskHelper() {
    }

    /** True when the input is null or holds no text (whitespace counts as text). */
    public static boolean isEmptyInput(EditText input) {
        return AppHelper.isEmptyText(input);
    }

    /** The input's text, or null when it is empty. */
    public static String getInputText(EditText input) {
        return AppHelper.getTextOrNull(input);
    }

    /** Keeps at most decimals digits after the dot while the user types. */
    public static void applyInputLimit(EditText input, int decimals) {
        AppHelper.limitDecimalPlaces(input, decimals);
    }

    /** Opens the task's detail page. */
    public static void openTaskDetail(Context context, Integer taskId) {
        AppHelper.openTaskDetailView(context, taskId);
    }

    /** Opens the task's detail page; tasks, when given, are the list it was picked from. */
    public static void openTask(Activity activity, Integer taskId, ArrayList<Task> tasks) {
        AppHelper.openTaskDetailWithCache(activity, taskId, tasks);
    }

    /** Opens the audit list of the publisher's task (TaskCheckListActivity, extra managerTask). */
    public static void openTaskCheck(Context context, TaskStats stats) {
        Intent intent = new Intent().setClassName(context, "com.zx.core.code.activity.TaskCheckListActivity");
        intent.putExtra("managerTask", stats);
        context.startActivity(intent);
    }

    /** Opens the task's timers (TimerListActivity, extras taskId and timerType): type 1 timed topping, 2 auto refresh. */
    public static void openRefreshSetting(Context context, Integer taskId, int type) {
        Intent intent = new Intent(context, TimerListActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("timerType", type);
        context.startActivity(intent);
    }

    /** Opens who received the task's red pack. */
    public static void openDetail(Activity activity, RedPackDetail redPack) {
        AppHelper.openRedPackDetail(activity, redPack);
    }
}
