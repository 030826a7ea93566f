/*
 * Forwards the answer to the want-to-sign-up count request to the my-tasks view through
 * MyTaskPresenter; a failure goes to onError.
 */
package modules.app.core.code.task.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** Hands the want-to-sign-up count {count} to the my-tasks view. */
public class TaskCountSubscriber extends HttpObserver<JSONObject> {
    public final MyTaskPresenter presenter;

    public TaskCountSubscriber(MyTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        // A null body is skipped. getIntValue gives 0 when count is absent, so a body of {} shows
        // 0.
        if (presenter.view != null && data != null) {
            presenter.view.onWantDoCount(data.getIntValue("count"));
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
