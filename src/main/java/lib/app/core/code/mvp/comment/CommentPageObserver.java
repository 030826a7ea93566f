package lib.app.core.code.mvp.comment;

import app.entity.Comment;
import net.rentarex.HttpObserver;

import java.util.List;

/**
 * One page of comments: page 1 replaces the shown list, later pages are appended. A failure goes
 * to view.showError.
 */
public class CommentPageObserver extends HttpObserver<List<Comment>> {
    public final CommentPresenter presenter;
    public final int page;

    public CommentPageObserver(CommentPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess2(List<Comment> records) {
        if (presenter.view != null) {
            presenter.view.showComments(records, page == 1);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showError(code, errorMsg);
        }
    }
}
