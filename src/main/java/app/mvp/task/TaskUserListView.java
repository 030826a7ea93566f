package app.mvp.task;

import java.util.List;

import app.base.view.BaseView;
import app.entity.AuditInfo;

/** The users currently doing a task (RunningTaskUserListActivity). */
public interface TaskUserListView extends BaseView {
    /** One page of users; the flag is true for the first page, whose users replace the shown ones. */
    void showUsers(List<AuditInfo> taskUsers, boolean isLoadMore);
}
