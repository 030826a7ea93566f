package app.core.main.task.api.service.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.TaskApi;
import app.util.UiUtils;
import lib.app.core.code.feature.contact.view.ContactView;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

import java.util.List;

/**
 * Contact requests. query(taskId) looks up the common problems the publisher answered for a task
 * (task/commonProblem/listAll), so the worker reads them before writing to the publisher.
 */
public class ContactPresenter extends BasePresenter<ContactView, TaskApi> {

    public ContactPresenter(ContactView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    /** The list goes to view.openNextPage with the task id; a failure to view.showError. */
    public void query(final String taskId) {
        if (model == null) {
            return;
        }
        UiUtils.subscribeOnMain(model.listCommonProblems(taskId), new HttpObserver<List<JSONObject>>() {
            @Override
            public void onSuccess2(List<JSONObject> problems) {
                if (view != null) {
                    view.openNextPage(Integer.parseInt(taskId), problems);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.showError(code, errorMsg);
                }
            }
        });
    }
}
