package app.mvp.task;

import java.util.List;

import app.entity.AuditInfo;
import net.rentarex.HttpObserver;

/**
 * One page (pageSize, currentPage) of the users doing task taskId. The screen's showUsers clears its
 * list when the flag is true, so the flag given is "this is page 1": a refresh replaces, a further page appends.
 */
public class TaskUsersCallback extends HttpObserver<List<AuditInfo>> {
    public final TaskUserPresenter presenter;
    public final int taskId;
    public final int pageSize;
    public final int currentPage;

    public TaskUsersCallback(TaskUserPresenter presenter, int taskId, int pageSize, int currentPage) {
        this.presenter = presenter;
        this.taskId = taskId;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
    }

    @Override
    public void onSuccess2(List<AuditInfo> users) {
        if (presenter.view != null) {
            presenter.view.showUsers(users, currentPage == 1);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
