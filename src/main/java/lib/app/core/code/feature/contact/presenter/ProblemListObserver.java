package lib.app.core.code.feature.contact.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.core.main.task.api.service.presenter.ContactPresenter;
import net.rentarex.HttpObserver;

/**
 * The common problems of one kind (problemType) for a contact request: passed with the contact id to
 * view.openNextPage; a failure goes to showError.
 */
public class ProblemListObserver extends HttpObserver<List<JSONObject>> {
    public final ContactPresenter presenter;
    public final int problemType;
    public final int id;

    public ProblemListObserver(ContactPresenter presenter, int problemType, int id) {
        this.presenter = presenter;
        this.problemType = problemType;
        this.id = id;
    }

    @Override
    public void onSuccess2(List<JSONObject> problems) {
        if (presenter.view != null) {
            presenter.view.openNextPage(id, problems);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showError(code, errorMsg);
        }
    }
}
