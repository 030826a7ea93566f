package lib.app.core.code.mvp.comment;

import app.api.TaskApi;
import lib.base.mvp.BasePresenter;

/**
 * Holds the TaskApi through which a task's comments are paged (task/comment/list/{taskId});
 * CommentPageObserver hands each page to the view.
 */
public class CommentPresenter extends BasePresenter<CommentView, TaskApi> {

    public CommentPresenter(CommentView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }
}
