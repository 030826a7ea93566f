package app.biz.core.common.listener;

import android.app.Activity;
import android.view.View;

import com.zx.core.code.adapter.AA_NewcomerWelfareAdapter;
import com.zx.core.code.dialog.InfoDialog;

import app.entity.FreshUserTask;

/**
 * The mark after a newcomer reward's amount: shows the task's reward note in an info dialog. The
 * adapter must have been built with an Activity.
 */
public class RewardReasonClickListener implements View.OnClickListener {
    public final AA_NewcomerWelfareAdapter adapter;
    public final FreshUserTask task;

    public RewardReasonClickListener(AA_NewcomerWelfareAdapter adapter, FreshUserTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        InfoDialog dialog = new InfoDialog((Activity) adapter.context);
        dialog.title_tv.setText("奖励说明");
        dialog.setContent(task.getReason());
        dialog.show();
    }
}
