package app.core.main.task.listener;

import android.view.Gravity;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.TaskDetailsActivity;

import app.util.UiUtils;
import lib.app.core.code.feature.contact.view.ContactView;

import java.util.List;

/**
 * Result of the detail page's "联系悬赏主" (contact the publisher): the task's common problems
 * are shown when the publisher wrote any; without them the chat with the publisher opens, as the
 * page's send-message button does.
 */
public class ContactCallback implements ContactView {
    public final TaskDetailsActivity activity;

    public ContactCallback(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openNextPage(int id, List<JSONObject> data) {
        activity.loadingDialog.cancel();
        if (data == null || data.isEmpty()) {
            // the same as the page's "send a message" button
            activity.sendMsg.performClick();
            return;
        }
        // 1、problem / answer, one pair per problem
        StringBuilder builder = new StringBuilder();
        int index = 1;
        for (JSONObject problem : data) {
            builder.append(index).append("、").append(problem.getString("problem")).append("\n");
            builder.append(problem.getString("answer")).append("\n");
            index++;
        }
        activity.infoDialog.title_tv.setText("常见问题");
        activity.infoDialog.setContent(builder.toString()).setContentGravity(Gravity.START);
        activity.infoDialog.show();
    }

    @Override
    public void showError(int code, String message) {
        activity.loadingDialog.cancel();
        UiUtils.showBottomErrorToast(message);
    }
}
