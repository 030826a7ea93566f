/*
 * View contract for the task submission screen. It covers the results of TaskSubmitPresenter's
 * loads, the upload and loading phases of a submission and its outcome; showTipsList is fed by
 * TipsCallback and showSuccess by TaskSubmitCallback.
 */
package app.task.submit;

import com.alibaba.fastjson.JSONObject;

import app.base.PromotionView;
import app.entity.Comment;
import app.entity.TaskDetail;
import app.entity.TaskReview;
import app.enums.SearchType;

import java.util.List;

public interface TaskSubmitView extends PromotionView<TaskDetail> {
    void showLoading();
    void showUploading();
    void showItemList(List<Comment> comments);
    void showTipsList(List<JSONObject> tipsList);
    void showTaskInfo(JSONObject jsonObject);
    void showDetailInfo(JSONObject jsonObject);
    void showGoodsInfo(TaskReview goodsInfo);
    void showTaskDetail(JSONObject jsonObject, SearchType type, String taskId);

    /**
     * Receives -2 when the fetch check in loadUserInfo fails.
     */
    void showErrorCode(Integer code);
    void onSubmitSuccess();
    void showSuccess();

    /**
     * Called before the detail is loaded again and before a submission starts uploading.
     */
    void reset();
}
