package app.api.subject;

import java.util.List;

import app.base.view.BaseView;
import app.entity.QuizQuestion;

/**
 * The quiz screens. The old quiz takes the loaded list through onSuccess; the current one takes it
 * through onSubjectsLoaded and also hears how the quiz reward claim went. Each screen overrides its
 * own set.
 */
public interface SubjectView extends BaseView {
    default void onSuccess(Object result) {}

    default void onSubjectsLoaded(List<QuizQuestion> subjects) {}

    default void onRewardClaimed() {}

    default void showRewardError(String message) {}
}
