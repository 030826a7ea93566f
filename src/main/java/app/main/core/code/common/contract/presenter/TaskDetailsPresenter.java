package app.main.core.code.common.contract.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.TaskApi;
import app.main.core.code.common.contract.view.TaskDetailsView;
import app.util.UiUtils;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Loads the superior and subordinate task of a task for the detail page.
 */
public class TaskDetailsPresenter extends BasePresenter<TaskDetailsView, TaskApi> {

    public TaskDetailsPresenter(TaskDetailsView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    /** The view gets the reply object, or onError with the server's code and message. */
    public void loadRelatedTasks(String taskId) {
        if (model == null) {
            return;
        }
        UiUtils.subscribeOnMain(model.getRelationTask(taskId), new HttpObserver<JSONObject>() {
            @Override
            public void onSuccess2(JSONObject response) {
                if (view != null) {
                    view.onRelatedTasks(response);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
