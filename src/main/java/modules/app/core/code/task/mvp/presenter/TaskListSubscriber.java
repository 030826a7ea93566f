/*
 * Forwards the red-dot counts answer to the my-tasks view as the raw JSONObject; a failure goes to
 * onError.
 */
package modules.app.core.code.task.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** Hands the red-dot counts {successCount, failCount} to the my-tasks view. */
public class TaskListSubscriber extends HttpObserver<JSONObject> {
    public final MyTaskPresenter presenter;

    public TaskListSubscriber(MyTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject counts) {
        // Unlike TaskCountSubscriber, this passes a null body on, so onSuccess must handle null.
        if (presenter.view != null) {
            presenter.view.onSuccess(counts);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
