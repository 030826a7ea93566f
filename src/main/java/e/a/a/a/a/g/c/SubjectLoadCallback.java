/*
 * Forwards the quiz question response to the SubjectPresenter's view. Both callbacks read
 * presenter.view only when the response arrives.
 */
package e.a.a.a.a.g.c;

import java.util.List;

import app.api.subject.SubjectPresenter;
import app.entity.QuizQuestion;
import net.rentarex.HttpObserver;

/** The question list for the current quiz screen; a failure goes to onError. */
public class SubjectLoadCallback extends HttpObserver<List<QuizQuestion>> {
    public final SubjectPresenter presenter;

    public SubjectLoadCallback(SubjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<QuizQuestion> questions) {
        // A null view means there is no screen to update, so the response is dropped rather than
        // delivered.
        if (presenter.view != null) {
            presenter.view.onSubjectsLoaded(questions);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
