/*
 * When the countdown view reaches its end, sets loadFinished on the activity's adapter and redraws
 * every row.
 */
package app.activity.callback;

import cn.iwgang.countdownview.CountdownView;

import com.zx.core.code.activity.NewcomerWelfareActivity;

/**
 * 倒计时结束监听.
 */
public class NewcomerCountdownListener implements CountdownView.OnCountdownEndListener {
    public final NewcomerWelfareActivity activity;

    /**
     * Instantiates a new Newcomer countdown listener.
     *
     * @param activity the activity
     */
    public NewcomerCountdownListener(NewcomerWelfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(CountdownView cv) {
        // The flag is set before notifyDataSetChanged so the rows that bind again already see the
        // new value.
        activity.adapter.loadFinished = true;
        activity.adapter.notifyDataSetChanged();
    }
}
