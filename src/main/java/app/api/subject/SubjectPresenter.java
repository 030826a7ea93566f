package app.api.subject;

import app.presenter.BaseTaskPresenter;

/**
 * Presenter of the quiz screens. They read the TaskApi service as model, load the questions
 * (getQuestionList) and claim the quiz reward (newUserGift type 5) through it.
 */
public class SubjectPresenter extends BaseTaskPresenter<SubjectView> {

    public SubjectPresenter(SubjectView view) {
        super(view);
    }
}
