package app.core.common.logic.api.welfare;

import app.base.view.BaseView;
import app.entity.DailyTask;

import java.util.List;

/** The daily welfare screen as its presenter sees it: today's daily tasks and reward claims. */
public interface EverydayWelfareView extends BaseView {
    /** Today's daily tasks (user/getTodayDailyTask). */
    void showTasks(List<DailyTask> taskList);

    /** A daily task's reward was claimed (user/getDailyTaskReward). */
    void onRewardReceived(Object responseBody);

    /** Loading the tasks or claiming a reward failed. */
    void onLoadFailed(int code, String errorMsg);
}
