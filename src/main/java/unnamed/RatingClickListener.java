/*
 * Handles the two buttons of a RatingDialog. Mode 0 closes the dialog. Mode 1 builds a Comment
 * from the dialog's selected tag, its star rating and the task ids, then submits it through the
 * dialog's EvaluateState. That state shows loading on its view and hands the TaskApi addComment
 * call, with an EvaluateCallback holding the state and comment, to AppHelper.subscribeOnMain.
 */
package unnamed;

import android.view.View;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jojo.android.zxlib.view.flowlayout.TagFlowLayout;

import app.api.TaskApi;
import app.task.mobile.client.api.evaluate.EvaluateCallback;
import app.task.mobile.client.api.evaluate.EvaluateState;
import app.task.mobile.client.api.evaluate.Loader;
import app.entity.Comment;
import app.entity.TaskSubmission;
import app.feedback.ui.RatingDialog;
import app.util.AppHelper;
import app.util.DateUtils;

import app.res.ViewIds;

import java.util.Date;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class RatingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                ((RatingDialog) this.target).dismiss();
                return;
            case 1:
                TagFlowLayout flowLayout = (TagFlowLayout) ((RatingDialog) this.target).findViewById(ViewIds.flowLayout);
                Set<Integer> selectedList = flowLayout.getSelectedList();
                // If no tag is chosen (a null or empty selection), a toast is shown and the method
                // stops here, before any Comment is built.
                if (selectedList == null || selectedList.size() < 1) {
                    AppHelper.showBottomInfoToast("请选择评价哦~");
                    return;
                }
                Comment comment = new Comment();
                comment.setCreateTime(DateUtils.formatDate(new Date()));
                SimpleRatingBar simpleRatingBar = (SimpleRatingBar) ((RatingDialog) this.target).findViewById(ViewIds.simpleRatingBar);
                // The cast truncates instead of rounding, so 3.5 stars is stored as 3.
                comment.setStar((int) simpleRatingBar.getRating());
                TaskSubmission taskSubmission = ((RatingDialog) this.target).task;
                // Without a task the comment is still sent, but its task and order ids are not
                // set.
                if (taskSubmission != null) {
                    Integer taskId = taskSubmission.getTaskId();
                    comment.setTaskId(taskId);
                    Integer id = taskSubmission.getId();
                    comment.setOrderId(id);
                }
                // Only the first selected tag is used. Its index picks the tag whose content
                // becomes the comment text; for example, selection {2} uses tags.get(2).
                Integer num = (Integer) CollectionsKt.firstOrNull(selectedList);
                if (num == null) {
                    AppHelper.showBottomInfoToast("请选择评价哦~");
                    return;
                }
                comment.setContent(((RatingDialog) this.target).tags.get(num.intValue()).getContent());
                EvaluateState value = ((RatingDialog) this.target).presenterLazy.getValue();
                Loader loader = value.view;
                if (loader != null) {
                    loader.showLoading();
                }
                TaskApi taskApi = value.model;
                // If the state has no model, nothing is sent.
                if (taskApi != null) {
                    AppHelper.subscribeOnMain(taskApi.addComment(comment), new EvaluateCallback(value, comment));
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public RatingClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
