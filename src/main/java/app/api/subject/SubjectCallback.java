package app.api.subject;

import java.util.List;

import app.entity.QuizQuestion;
import net.rentarex.HttpObserver;

/** The question list for the old quiz screen: shown through onSuccess; a failure goes to onError. */
public class SubjectCallback extends HttpObserver<List<QuizQuestion>> {
    public final SubjectPresenter presenter;

    public SubjectCallback(SubjectPresenter presenter) {
        this.presenter = presenter;
        if (presenter.view != null) {
            presenter.view.showLoading();
        }
    }

    @Override
    public void onSuccess2(List<QuizQuestion> questions) {
        if (presenter.view != null) {
            presenter.view.onSuccess(questions);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
