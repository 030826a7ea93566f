package lib.app.core.code.mvp.comment;

import app.base.view.BaseView;
import app.entity.Comment;

import java.util.List;

/**
 * View of CommentPresenter: one page of a task's comments; isRefresh is true for the first page.
 */
public interface CommentView extends BaseView {
    void showComments(List<Comment> records, boolean isRefresh);
}
