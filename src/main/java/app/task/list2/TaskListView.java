/*
 * View contract receiving the raw JSON task objects from TaskListCallback.
 */
package app.task.list2;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

import java.util.List;

public interface TaskListView extends BaseView {
    void showTasks(List<JSONObject> tasks);
}
