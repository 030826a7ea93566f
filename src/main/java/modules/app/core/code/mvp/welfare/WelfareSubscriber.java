/*
 * Forwards the outcome of the newcomer task list request to the welfare view through
 * WelfarePresenter, passing the list on unchanged, including null.
 */
package modules.app.core.code.mvp.welfare;

import java.util.List;

import app.entity.FreshUserTask;
import com.app.main.core.api.welfare.WelfarePresenter;
import net.rentarex.HttpObserver;

/** The newcomer task list for the welfare screen; a failure goes to onError. */
public class WelfareSubscriber extends HttpObserver<List<FreshUserTask>> {
    public final WelfarePresenter presenter;

    public WelfareSubscriber(WelfarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<FreshUserTask> tasks) {
        // The view is checked on each callback, because the request may finish after the screen
        // has detached.
        if (presenter.view != null) {
            presenter.view.onDataLoaded(tasks);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
