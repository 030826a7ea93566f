package app.activity.callback;

import android.os.CountDownTimer;

import com.zx.core.code.activity.TaskDetailsActivity;

import app.task.submit.TaskSubmitPresenter;

/**
 * 任务倒计时.
 */
public class TaskCountdownTimer extends CountDownTimer {

    /**
     * Activity whose countdown label this timer writes and whose presenter it calls when time runs
     * out.
     */
    public final TaskDetailsActivity activity;

    /**
     * Instantiates a new Task countdown timer.
     *
     * @param activity          the activity
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TaskCountdownTimer(TaskDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // When time runs out, clear the label first, then reload user info for this task.
        activity.countdown_time_tv.setText("");
        ((TaskSubmitPresenter) activity.presenter).loadUserInfo(activity.taskId);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Split the remaining time into whole hours, minutes and seconds. For example, 3,725,000
        // ms gives 1 h with 125,000 ms left, then 2 min and 5 s.
        int hour = (int) (millisUntilFinished / 1000 / 60 / 60);
        millisUntilFinished -= hour * 1000 * 60 * 60;
        int min = (int) (millisUntilFinished / 1000 / 60);
        millisUntilFinished -= min * 1000 * 60;
        int sec = (int) (millisUntilFinished / 1000);

        // Fields are not zero-padded, so 1 h 2 min 5 s shows as 1时2分5秒.
        String format = "(倒计时:" + hour + "时" + min + "分"
                + sec + "秒)";
        activity.countdown_time_tv.setText(format);
    }
}
