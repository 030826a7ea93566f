package app.core.main.task.listener;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.v2.activity.RewardGiverFAQActivity;

import app.util.UiUtils;
import lib.app.core.code.feature.contact.view.ContactView;

import java.util.List;

/**
 * Result of the detail page's "联系悬赏主" (contact the publisher): the task's common problems
 * open on the publisher's FAQ screen (RewardGiverFAQActivity, whose button opens the chat) when
 * the publisher wrote any; without them the chat with the publisher opens, as the page's
 * send-message button does.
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
        // the publisher's problems on the FAQ screen, whose adapter reads each one's "question"
        for (JSONObject problem : data) {
            problem.put("question", problem.getString("problem"));
        }
        Intent intent = new Intent(activity, RewardGiverFAQActivity.class);
        intent.putExtra("FAQ", JSON.toJSONString(data));
        intent.putExtra("task", activity.task);
        activity.startActivity(intent);
    }

    @Override
    public void showError(int code, String message) {
        activity.loadingDialog.cancel();
        UiUtils.showBottomErrorToast(message);
    }
}
