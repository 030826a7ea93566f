/*
 * Presenter of the my-tasks screen. apiClass tells the base presenter that TaskRepository is the
 * request interface behind model, and loadByStatus uses that model to clear a tab's pending prompt
 * on the server.
 */
package modules.app.core.code.task.mvp.presenter;

import app.constant.TaskStatus;
import app.main.core.code.common.contract.view.MyTaskView;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import modules.app.core.code.task.mvp.TaskRepository;
import net.rentarex.HttpObserver;

public class MyTaskPresenter extends BasePresenter<MyTaskView, TaskRepository> {

    public MyTaskPresenter(MyTaskView view) {
        super(view);
    }

    @Override
    protected Class<TaskRepository> apiClass() {
        return TaskRepository.class;
    }

    /** The worker has looked at the passed (WORKING_SUCCESS) or failed (WORKING_FAIL) tab: clears its prompt. */
    public void loadByStatus(TaskStatus status) {
        // With no model there is nothing to send the request through, so the call does nothing.
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.cancelPendingPrompt(status), new HttpObserver<Object>() {
            // A cleared prompt needs no view update, so only a failure reaches the view.
            @Override
            public void onSuccess2(Object o) {
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // The answer may arrive after the screen has detached, so the view is checked
                // first.
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
