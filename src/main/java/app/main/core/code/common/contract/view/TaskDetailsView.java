package app.main.core.code.common.contract.view;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

/**
 * Receives the tasks related to the shown one (task/relationTask/{id}): a JSON object with the
 * keys "superiorTask" and "subordinateTask", either of which may be missing.
 */
public interface TaskDetailsView extends BaseView {
    void onRelatedTasks(JSONObject response);
}
